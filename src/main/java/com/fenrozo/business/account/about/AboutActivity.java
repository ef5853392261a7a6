/*
 * Runs the about screen. onCreate looks views up through findViewCached, which keeps findViewById
 * results in viewCache by id. It then fills the toolbar back action, the version and build text,
 * the logo tap handler and the link rows, and starts a version check. That check runs on an IO
 * scheduler and delivers its result on the Android main thread to VersionCheckConsumer. The
 * Disposable it returns is kept so onDestroy can cancel it. checkDebugTap keeps the last nine tap
 * times in clickTimes and opens the debug route when nine taps fall within five seconds.
 */
package com.fenrozo.business.account.about;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.ops.proto.PB_Ops$CheckVersionReq;
import com.welsato.h.service.proto.Pb_In_Service;
import com.fenrozo.common.uistandard.toolbar.CommonToolBar;
import com.fenrozo.commonbusiness.service.rating.IRatingService;

import app.base.BaseApplication;
import app.applog.AppParams;
import app.common.result.AppSchedulers;
import app.cache.KevaRepo;
import app.cache.KevaRepoManager;
import app.toast.ToastUtils;
import account.about.AboutPageClickListener;
import account.about.FinishActivityAction;
import account.about.VersionCheckConsumer;
import account.about.ContactClickListener;
import account.about.ErrorLogConsumer;
import account.about.PrivacyClickListener;
import account.about.TermsClickListener;
import app.config2.LegendSettingsKt;
import app.base.page.BaseActivity;
import app.tracking.event.LearningEvent;
import app.util.NetworkUtils;
import app.router.RouteBuilder;
import app.service.registry.ServiceRegistry;
import tracking.page.PageInfo;
import tracking.report.EventReporter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.CommunityGuidelinesClick;
import kotlin.collections.CollectionsKt;

public final class AboutActivity extends BaseActivity {
    /**
     * Sliding window of the uptime, in milliseconds, of the last nine taps, with the oldest at
     * index 0. The array length of 9 sets how many taps are needed.
     */
    public Long[] clickTimes;
    public Disposable disposable;
    /**
     * Created on first use. Maps a boxed view id to the View found for it. A null result is stored
     * too, but get returns null for it, so that id is searched again on the next call.
     */
    public HashMap viewCache;
    /**
     * Key-value store named default_sp, opened once per activity instance when the object is
     * constructed.
     */
    public KevaRepo spStore = KevaRepoManager.INSTANCE.openRepo(BaseApplication.Companion.getInstance(), "default_sp");

    public AboutActivity() {
        // Filled with 0 so the unboxing comparison in checkDebugTap never meets a null.
        Long[] times = new Long[9];
        for (int i = 0; i < 9; i++) {
            times[i] = 0L;
        }
        this.clickTimes = times;
    }

    /**
     * Returns the cached View on a hit and calls findViewById only on a miss. In this class it is
     * only called after super.onCreate.
     */
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public String enterEventName() {
        return "settings_h5_page_show";
    }

    @Override
    public int getLayoutResId() {
        return app.homework.solve.R.layout.a8;
    }

    @Override
    public PageInfo getPageInfo() {
        // The cast yields this activity only when no page info is set yet. So about_page is
        // created once and later calls return the same stored instance.
        BaseActivity baseActivity = (BaseActivity) (getCurPageInfo() == null ? this : null);
        if (baseActivity != null) {
            baseActivity.setCurPageInfo(PageInfo.create("about_page"));
        }
        return getCurPageInfo();
    }

    // Nine taps within five seconds open the debug page.
    public final void checkDebugTap() {
        Long[] times = this.clickTimes;
        int last = times.length - 1;
        int i = 0;
        // Shifts every entry one slot left and drops the oldest, which frees the last slot for the
        // newest tap.
        System.arraycopy(times, 1, times, 0, last);
        Long[] current = this.clickTimes;
        current[current.length - 1] = SystemClock.uptimeMillis();
        // Index 0 now holds the tap eight taps before this one. Example: taps at 1000, 1500, up to
        // 5000 ms leave 1000 at index 0, and 1000 >= 5000 - 5000 passes. The initial zeros pass
        // only while uptime is at most 5000 ms.
        if (this.clickTimes[0] >= SystemClock.uptimeMillis() - 5000L) {
            // Refills the window with zeros, so the next debug open needs nine fresh taps.
            Long[] reset = new Long[9];
            for (; i < 9; i++) {
                reset[i] = 0L;
            }
            this.clickTimes = reset;
            ToastUtils.INSTANCE.showWithDuration(this, getString(app.homework.solve.R.string.da), 1);
            RouteBuilder.createHolder(this, "//debug/debug").open();
        }
    }

    public final void rateUs() {
        // Gets the rating service from the registry and tags the call as a user click.
        ServiceRegistry.getService(IRatingService.class).rateUs(this, this, LearningEvent.USER_CLICK);
    }

    // Returns 1, -1 or 0; versions with a different number of parts compare as equal.
    public final int compareVersion(String version, String otherVersion) {
        if (version != null && otherVersion != null) {
            // The dots are stripped and the rest must parse as one Int. Any non-digit character,
            // or a digit run above 2147483647, returns 0 before any part is compared.
            String digits = StringsKt.replace(version, ".", "", false);
            String otherDigits = StringsKt.replace(otherVersion, ".", "", false);
            if (StringsKt.toIntOrNull(digits) != null && StringsKt.toIntOrNull(otherDigits) != null) {
                List<String> parts = StringsKt.split(version, new String[]{"."}, false, 0);
                ArrayList<Integer> numbers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
                for (String part : parts) {
                    numbers.add(Integer.parseInt(part));
                }
                List<String> otherParts = StringsKt.split(otherVersion, new String[]{"."}, false, 0);
                ArrayList<Integer> otherNumbers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(otherParts, 10));
                for (String part : otherParts) {
                    otherNumbers.add(Integer.parseInt(part));
                }
                if (numbers.size() != otherNumbers.size()) {
                    return 0;
                }
                int size = numbers.size();
                // Compares parts from the left as numbers. For example, 1.10.0 against 1.9.5
                // returns 1 at the second part, because 10 > 9 even though "10" sorts before "9"
                // as text.
                for (int i = 0; i < size; i++) {
                    if (numbers.get(i).intValue() > otherNumbers.get(i).intValue()) {
                        return 1;
                    }
                    if (numbers.get(i).intValue() < otherNumbers.get(i).intValue()) {
                        return -1;
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Runs action at once on the caller's thread when a network is available. Otherwise it shows
     * the toast and the action is never run.
     */
    public final void checkNetworkThen(Function0<Unit> action) {
        if (!NetworkUtils.isNetworkAvailable(BaseApplication.Companion.getInstance())) {
            ToastUtils toast = ToastUtils.INSTANCE;
            toast.show(BaseApplication.Companion.getInstance(), BaseApplication.Companion.getInstance().getString(app.homework.solve.R.string.a_m));
        } else {
            action.invoke();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Opening trace marker. Each of the two exit paths below records the closing marker before
        // it returns.
        ActivityAgent.onTrace("com.fenrozo.business.account.about.AboutActivity", "onCreate", true);
        super.onCreate(bundle);
        ((CommonToolBar) findViewCached(app.homework.solve.R.id.a5k)).setLeftIconClick(new FinishActivityAction(this));
        // The version text is set only when versionName is non-null and not blank. Otherwise the
        // view keeps whatever text the layout gives it.
        String versionName = ((AppParams) BaseApplication.Companion.getInstance().getInfo()).versionName;
        if (versionName != null) {
            // A blank value is mapped to null, so it takes the same path as a missing one.
            if (!(!StringsKt.isBlank((CharSequence) versionName))) {
                versionName = null;
            }
            if (versionName != null) {
                ((TextView) findViewCached(app.homework.solve.R.id.aay)).setText(BaseApplication.Companion.getInstance().getResources().getString(app.homework.solve.R.string.ey, versionName));
            }
        }
        // Same rule as the version name: null or blank build info leaves the view untouched.
        String buildInfo = ((AppParams) BaseApplication.Companion.getInstance().getInfo()).buildInfo;
        if (buildInfo != null) {
            if (!(!StringsKt.isBlank((CharSequence) buildInfo))) {
                buildInfo = null;
            }
            if (buildInfo != null) {
                ((TextView) findViewCached(app.homework.solve.R.id.a6b)).setText(buildInfo);
            }
        }
        try {
            if (false) {
                // keeps the checked catch clause below valid
                throw (PackageManager.NameNotFoundException) null;
            }
            ((ImageView) findViewCached(app.homework.solve.R.id.ob)).setBackground(ContextCompat.getDrawable(BaseApplication.Companion.getInstance(), app.homework.solve.R.drawable.bs));
            // Second lookup of the logo view; it is served from viewCache, since the line above
            // already stored it.
            ImageView imageView = (ImageView) findViewCached(app.homework.solve.R.id.ob);
            if (imageView != null) {
                imageView.setOnClickListener(new AboutPageClickListener(this));
            }
        } catch (PackageManager.NameNotFoundException unused) {
        }
        // A null or false setting hides the contact row. Only true shows it and attaches its
        // listener. Both paths then wire the same four rows and start the same version check.
        Boolean contactEnabled = LegendSettingsKt.getProfileSettings().getContactUsEnable();
        if (contactEnabled != null) {
            if (!contactEnabled.booleanValue()) {
                contactEnabled = null;
            }
            if (contactEnabled != null) {
                contactEnabled.booleanValue();
                ((FrameLayout) findViewCached(app.homework.solve.R.id.it)).setOnClickListener(EventReporter.wrap(new ContactClickListener(this)));
                ((FrameLayout) findViewCached(app.homework.solve.R.id.it)).setVisibility(View.VISIBLE);
                ((FrameLayout) findViewCached(app.homework.solve.R.id.ir)).setOnClickListener(EventReporter.wrap(new TermsClickListener(this)));
                ((FrameLayout) findViewCached(app.homework.solve.R.id.jf)).setOnClickListener(EventReporter.wrap(new PrivacyClickListener(this)));
                ((FrameLayout) findViewCached(app.homework.solve.R.id.ji)).setOnClickListener(EventReporter.wrap(new CommunityGuidelinesClick(0, this)));
                ((FrameLayout) findViewCached(app.homework.solve.R.id.iq)).setOnClickListener(EventReporter.wrap(new CommunityGuidelinesClick(1, this)));
                // The request carries only an empty base header.
                PB_Ops$CheckVersionReq request = new PB_Ops$CheckVersionReq();
                request.baseReq = new PB_Base$BaseReq();
                // retry(1) subscribes once more after a first error, so the call runs at most
                // twice. An error on the second try goes to ErrorLogConsumer.
                this.disposable = Pb_In_Service.checkVersionRxJava(request).retry(1L).subscribeOn(AppSchedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new VersionCheckConsumer(this), ErrorLogConsumer.INSTANCE);
                ActivityAgent.onTrace("com.fenrozo.business.account.about.AboutActivity", "onCreate", false);
                // Returns early so the hidden-contact setup below runs only when the setting is
                // null or false.
                return;
            }
        }
        ((FrameLayout) findViewCached(app.homework.solve.R.id.it)).setVisibility(View.GONE);
        ((FrameLayout) findViewCached(app.homework.solve.R.id.ir)).setOnClickListener(EventReporter.wrap(new TermsClickListener(this)));
        ((FrameLayout) findViewCached(app.homework.solve.R.id.jf)).setOnClickListener(EventReporter.wrap(new PrivacyClickListener(this)));
        ((FrameLayout) findViewCached(app.homework.solve.R.id.ji)).setOnClickListener(EventReporter.wrap(new CommunityGuidelinesClick(0, this)));
        ((FrameLayout) findViewCached(app.homework.solve.R.id.iq)).setOnClickListener(EventReporter.wrap(new CommunityGuidelinesClick(1, this)));
        PB_Ops$CheckVersionReq request = new PB_Ops$CheckVersionReq();
        request.baseReq = new PB_Base$BaseReq();
        // Same version request as the enabled path, with the same retry and threading, and stored
        // in the same field for onDestroy.
        this.disposable = Pb_In_Service.checkVersionRxJava(request).retry(1L).subscribeOn(AppSchedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new VersionCheckConsumer(this), ErrorLogConsumer.INSTANCE);
        ActivityAgent.onTrace("com.fenrozo.business.account.about.AboutActivity", "onCreate", false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Disposable currentDisposable = this.disposable;
        if (currentDisposable != null) {
            // Disposing keeps VersionCheckConsumer, which holds this activity, from running after
            // destroy.
            currentDisposable.dispose();
        }
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrozo.business.account.about.AboutActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrozo.business.account.about.AboutActivity", "onResume", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.fenrozo.business.account.about.AboutActivity", "onWindowFocusChanged", true);
        // Records only the opening trace marker for this callback.
        super.onWindowFocusChanged(hasFocus);
    }
}
