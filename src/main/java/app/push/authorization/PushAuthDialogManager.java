/*
 * Decides when to show a dialog asking the user to enable notifications, and keeps the counters
 * that decision needs. Each counter lives in a static field that starts at a sentinel (-1 or
 * null). The first getter call loads it from a persistent repo, and each update writes both the
 * field and the repo. Foreground and background callbacks add session seconds to today's used
 * time. When the formatted date changes, the daily counters reset. showDialog records each show so
 * that the count limit and the three-day gap hold across launches.
 */
package app.push.authorization;

import app.base.BaseApplication;
import app.cache.KevaRepo;
import app.cache.KevaRepoManager;
import app.homework.dialog.ConfirmDialog;
import app.homework.solve.R;
import app.integration.TimeCorrector;
import app.util.ActivityTracker;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class PushAuthDialogManager implements ActivityTracker.LifecycleCallbacks {
    public static final PushAuthDialogManager INSTANCE = new PushAuthDialogManager();
    /**
     * All numeric -1 values mean "not loaded yet". The stored default is 0, so a fresh install
     * reads 0.
     */
    public static long lastShowDate = -1L;
    public static int todayAppUsedTime = -1;
    public static int todaySearchSuccessNum = -1;
    public static int dialogShowNum = -1;
    /**
     * Holds milliseconds from TimeCorrector. It stays -1 until onForeground or initSessionStart
     * runs.
     */
    public static long sessionStartTime = -1L;
    /**
     * Null means not yet loaded. After loading, a missing value becomes "".
     */
    public static String lastRecordDate;
    public static final KevaRepo store;

    static {
        // The repo must be open before the date check below, because the getters read it.
        store = KevaRepoManager.openRepo(BaseApplication.Companion.getInstance(), "push_authorization_dialog");
        ActivityTracker.register(PushAuthDialogManager.INSTANCE);
        String todayDateStr = PushAuthDialogManager.INSTANCE.getTodayDate();
        // On a first run the stored date is "", so the counters are zeroed and today's date is
        // recorded.
        if (!Intrinsics.areEqual(todayDateStr, PushAuthDialogManager.INSTANCE.getLastRecordDate())) {
            PushAuthDialogManager.INSTANCE.updateRecordDate(todayDateStr);
        }
    }

    public final int getDialogShowNum() {
        int i;
        if (dialogShowNum != -1) {
            i = dialogShowNum;
        } else {
            i = store.keva.getInt("dialog_show_num", 0);
            dialogShowNum = i;
        }
        return i;
    }

    public final long getLastShowDate() {
        long j;
        if (lastShowDate != -1) {
            j = lastShowDate;
        } else {
            long longValue = store.keva.getLong("dialog_last_show_date", 0L);
            lastShowDate = longValue;
            j = longValue;
        }
        return j;
    }

    public final String getLastRecordDate() {
        String string;
        if (lastRecordDate != null) {
            string = lastRecordDate;
        } else {
            String stringValue = store.keva.getString("dialog_last_record_date", "");
            lastRecordDate = stringValue;
            string = stringValue;
        }
        return string != null ? string : "";
    }

    public final int getTodaySearchSuccessNum() {
        int i;
        if (todaySearchSuccessNum != -1) {
            i = todaySearchSuccessNum;
        } else {
            int intNum = store.keva.getInt("today_search_success_num", 0);
            todaySearchSuccessNum = intNum;
            i = intNum;
        }
        return i;
    }

    public final int getTodayAppUsedTime() {
        int i;
        if (todayAppUsedTime != -1) {
            i = todayAppUsedTime;
        } else {
            int intUsedTime = store.keva.getInt("today_app_used_time", 0);
            todayAppUsedTime = intUsedTime;
            i = intUsedTime;
        }
        return i;
    }

    /**
     * Returns false if notifications are already enabled, after two shows, or within the three-day gap. Otherwise
     * it needs two successful searches or 180 seconds (3 minutes) of use today.
     */
    public final boolean shouldShowDialog() {
        if (NotificationManagerCompat.from(BaseApplication.Companion.getInstance()).areNotificationsEnabled()) {
            return false;
        }
        if (getDialogShowNum() >= 2) {
            return false;
        }
        long currentTime = TimeCorrector.INSTANCE.currentTime();
        long lastShowDate2 = getLastShowDate();
        long millisPerSecond = 1000;
        // at least three days (in seconds) since the dialog was last shown
        if ((currentTime - lastShowDate2) / millisPerSecond <= 259200) {
            return false;
        }
        long currentTime2 = TimeCorrector.INSTANCE.currentTime();
        // The time since the session started is folded in before the test. The session then
        // restarts at now, so a later onBackground does not count the same interval twice.
        accumulateUsedTime((int) ((currentTime2 - sessionStartTime) / millisPerSecond));
        sessionStartTime = currentTime2;
        // For example, 1 successful search and 200 seconds of use gives true, because 200 >= 180.
        return getTodaySearchSuccessNum() >= 2 || getTodayAppUsedTime() >= 180;
    }

    public final void accumulateUsedTime(int n) {
        String todayDateStr = getTodayDate();
        // For example, with 120 seconds already stored today and n = 70, today's total becomes
        // 190. On a new day the counters are zeroed first, and n alone becomes the total.
        if (Intrinsics.areEqual(getLastRecordDate(), todayDateStr)) {
            n += getTodayAppUsedTime();
        } else {
            updateRecordDate(todayDateStr);
        }
        todayAppUsedTime = n;
        store.keva.storeInt("today_app_used_time", getTodayAppUsedTime());
    }

    public final void showDialog(FragmentManager fragmentManager) {
        ConfirmDialog confirmDialog = new ConfirmDialog();
        confirmDialog.setCancelable(true);
        confirmDialog.setDismissCallback(EmptyAction.INSTANCE);
        // The positive button uses kind 0, which only dismisses. The negative button uses kind 1,
        // which opens the notification settings and then dismisses.
        ConfirmDialog.setTitle$default(confirmDialog, null, Integer.valueOf(R.string.hx), null, 5);
        ConfirmDialog.setPositiveButton$default(confirmDialog, Integer.valueOf(R.string.hv), null, new DialogButtonAction(0, confirmDialog), 2);
        ConfirmDialog.setNegativeButton$default(confirmDialog, Integer.valueOf(R.string.hs), null, new DialogButtonAction(1, confirmDialog), 2);
        confirmDialog.show(fragmentManager, "");
        // The counters are updated only after show(), and both are persisted.
        dialogShowNum = getDialogShowNum() + 1;
        store.keva.storeInt("dialog_show_num", getDialogShowNum());
        lastShowDate = TimeCorrector.INSTANCE.currentTime();
        store.keva.storeLong("dialog_last_show_date", getLastShowDate());
    }

    public final void updateRecordDate(String date) {
        // Returning early on the same date keeps today's counters from being zeroed.
        if (Intrinsics.areEqual(date, getLastRecordDate())) {
            return;
        }
        todaySearchSuccessNum = 0;
        store.keva.storeInt("today_search_success_num", 0);
        todayAppUsedTime = 0;
        store.keva.storeInt("today_app_used_time", 0);
        lastRecordDate = date;
        store.keva.storeString("dialog_last_record_date", date);
    }

    @Override
    public void onForeground() {
        sessionStartTime = TimeCorrector.INSTANCE.currentTime();
    }

    @Override
    public void onBackground() {
        // Elapsed milliseconds become whole seconds, truncated, before being added.
        accumulateUsedTime((int) ((TimeCorrector.INSTANCE.currentTime() - sessionStartTime) / 1000));
    }

    public final String getTodayDate() {
        // Dates are compared as strings, so a new day is any change in this "MM-dd-yyyy" text
        // under the default locale.
        return new SimpleDateFormat("MM-dd-yyyy", Locale.getDefault()).format(new Date(TimeCorrector.INSTANCE.currentTime()));
    }

    public final void initSessionStart() {
        // A session starts only if none was recorded, so a repeated call keeps time already
        // elapsed.
        if (sessionStartTime == -1L) {
            onForeground();
        }
    }
}
