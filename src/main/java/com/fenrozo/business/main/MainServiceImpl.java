/*
 * Implements the main-module service by delegating to app-wide singletons. Four bottom-tab click
 * times live in static MemoryStats fields, each picked by comparing the type against a string
 * resource. Other methods forward to the server-time corrector, the push-authorization dialog
 * manager and its daily search counter, the language helper, the async view inflater and the log
 * uploader. A store-page method opens this package's listing, and the first-login flag is written
 * to a key-value repo.
 */
package com.fenrozo.business.main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.homework.solve.R;

import com.bytedance.common.utility.Logger;
import app.base.BaseApplication;
import app.cache.KevaRepoManager;
import app.cache.KevaRepo;
import f.a.c.b.touch.inflate.AsyncInflaterCache;
import com.fenrozo.commonbusiness.service.main.IMainService;
import app.monitor.MemoryStats;
import app.push.authorization.PushAuthDialogManager;
import app.language.LanguageContextHelper;
import tracking.page.DefaultSingleton;
import app.integration.TimeCorrector;
import com.logging.agile.core.ALog;
import com.logging.agile.core.ALogConfig;
import app.monitor.report.EventDispatcher;
import tracking.report.EventReporter;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

public final class MainServiceImpl implements IMainService {

    @Override
    public long getLastClickBottomTabTime(String type) {
        // Types are compared with four string resources in order and the first match wins; any
        // other type, null included, yields 0.
        if (Intrinsics.areEqual(type, EventReporter.getString(R.string.oc))) {
            return MemoryStats.mIsMonkeyMode;
        } else if (Intrinsics.areEqual(type, EventReporter.getString(R.string.of))) {
            return MemoryStats.secondTabClickTime;
        } else if (Intrinsics.areEqual(type, EventReporter.getString(R.string.od))) {
            return MemoryStats.mCpuMonitor;
        } else if (!Intrinsics.areEqual(type, EventReporter.getString(R.string.oe))) {
            return 0L;
        } else {
            return MemoryStats.mEventListenerList;
        }
    }

    @Override
    public void setLastClickBottomTabTime(long time, String type) {
        // A type that matches none of the four resources is ignored and no field is written.
        if (Intrinsics.areEqual(type, EventReporter.getString(R.string.oc))) {
            MemoryStats.mIsMonkeyMode = time;
        } else if (Intrinsics.areEqual(type, EventReporter.getString(R.string.of))) {
            MemoryStats.secondTabClickTime = time;
        } else if (Intrinsics.areEqual(type, EventReporter.getString(R.string.od))) {
            MemoryStats.mCpuMonitor = time;
        } else if (Intrinsics.areEqual(type, EventReporter.getString(R.string.oe))) {
            MemoryStats.mEventListenerList = time;
        }
    }

    @Override
    public void cleanLastClickBottomTabTime(String type) {
        // Cleared times read back as 0, the same value the getter gives for an unknown type.
        if (Intrinsics.areEqual(type, EventReporter.getString(R.string.oc))) {
            MemoryStats.mIsMonkeyMode = 0L;
        } else if (Intrinsics.areEqual(type, EventReporter.getString(R.string.of))) {
            MemoryStats.secondTabClickTime = 0L;
        } else if (Intrinsics.areEqual(type, EventReporter.getString(R.string.od))) {
            MemoryStats.mCpuMonitor = 0L;
        } else if (Intrinsics.areEqual(type, EventReporter.getString(R.string.oe))) {
            MemoryStats.mEventListenerList = 0L;
        }
    }

    @Override
    public long getCurrentServerTime() {
        // Server time comes from the corrector rather than the device clock.
        return TimeCorrector.INSTANCE.currentTime();
    }

    @Override
    public void jumpToGp(Context context) {
        // With no context there is nothing to start an activity from, so the call does nothing.
        if (context == null) {
            return;
        }
        try {
            // Opens this package's store page, and setPackage limits the intent to the Play Store
            // app. FLAG_ACTIVITY_NEW_TASK is needed when the context is
            // not an Activity. If no handler exists, the thrown exception is only printed.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
            intent.setPackage("com.android.vending");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isNeedShowAuthorizationDialog() {
        return PushAuthDialogManager.INSTANCE.shouldShowDialog();
    }

    @Override
    public void todaySearchNumAddition() {
        PushAuthDialogManager pushAuthDialogManager = PushAuthDialogManager.INSTANCE;
        String todayDate = pushAuthDialogManager.getTodayDate();
        int searchNum = 1;
        // Same day: count becomes stored count plus one, e.g. 2 becomes 3. New day: the record
        // date moves to today and the count restarts at 1.
        if (Intrinsics.areEqual(pushAuthDialogManager.getLastRecordDate(), todayDate)) {
            searchNum = 1 + pushAuthDialogManager.getTodaySearchSuccessNum();
        } else {
            pushAuthDialogManager.updateRecordDate(todayDate);
        }
        PushAuthDialogManager.todaySearchSuccessNum = searchNum;
        KevaRepo store = PushAuthDialogManager.store;
        // The value saved is read back through the getter, so it equals the count just assigned.
        store.keva.storeInt("today_search_success_num", pushAuthDialogManager.getTodaySearchSuccessNum());
    }

    @Override
    public void clearFirstLoginFlag() {
        // Opens the repo with the application instance and writes true under the key; nothing is
        // read first.
        KevaRepoManager.INSTANCE.openRepo(BaseApplication.Companion.getInstance(), "splash_kv").keva.storeBoolean("is_first_login", true);
    }

    @Override
    public void showAuthorizationDialog(FragmentManager fragmentManager) {
        PushAuthDialogManager.INSTANCE.showDialog(fragmentManager);
    }

    @Override
    public void changeLanguage(Context context) {
        LanguageContextHelper.INSTANCE.applyLanguage(context);
    }

    @Override
    public void saveLanguageSp(String lang) {
        LanguageContextHelper.INSTANCE.setLanguage(lang);
    }

    @Override
    public String currentAppLanguage() {
        return LanguageContextHelper.INSTANCE.getLanguage();
    }

    @Override
    public void asyncInflate() {
        // Only queues the layout for prefetch into the default pool; the inflated view is used
        // later by whoever takes it from the pool.
        AsyncInflaterCache.INSTANCE.getDefaultPool().prefetchView(R.layout.ff);
    }

    @Override
    public void uploadRecentlyALog(String from) {
        long currentTimeMillis = System.currentTimeMillis();

        // logs of the last three days
        long startTimeStamp = currentTimeMillis - 259200000L;
        // Upload needs both a config and a non-empty log directory; otherwise only a warning
        // naming the missing piece is logged.
        ALogConfig aLogConfig = ALog.sConfig;
        if (aLogConfig != null && !TextUtils.isEmpty(aLogConfig.logDirPath)) {
            // Both bounds go from milliseconds to seconds, e.g. now 1,000,000,000,000 ms gives
            // start 999,740,800 s and end 1,000,000,000 s.
            EventDispatcher.upload(ALog.sConfig.logDirPath, startTimeStamp / 1000, currentTimeMillis / 1000, from, DefaultSingleton.instance);
        } else {
            Logger.w("ALogHelper", "[uploadALogInternal] Error : " + (ALog.sConfig == null ? "ALog.sConfig is null" : "ALog logDirPath is empty!"));
        }
    }
}
