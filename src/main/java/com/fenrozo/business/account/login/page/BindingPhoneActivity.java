/*
 * Hosts the phone binding and verification screens in one container. Unless the intent sets
 * force_login_ui, onCreate first checks whether login may be skipped or the user is already logged
 * in; in either case it opens the home route and finishes. It then reads key_mode and, only on a
 * fresh create, picks a fragment for that mode, merges all intent extras into its arguments and
 * adds it to the container view. Companion.start always sets force_login_ui, so pages opened
 * through it skip the home redirect. Hosted fragments can push later steps with addFragment, and
 * onActivityResult forwards results to the first attached fragment.
 */
package com.fenrozo.business.account.login.page;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.fenrozo.commonbusiness.service.account.ILoginService;

import account.session.AccountStore;
import app.base.BaseApplication;
import app.base.page.BaseActivity;
import app.login.otp.PhoneBindFragment;
import app.login.otp.SmsCodeFragment;
import app.service.registry.ServiceRegistry;
import app.ui.statusbar.LightPageStatusBar;
import app.router.RouteBuilder;
import app.view.effect.ViewUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import tracking.page.PageInfo;
import tracking.page.TrackEvent;

/**
 * 绑定手机号Activity
 */
public final class BindingPhoneActivity extends BaseActivity {
    public static final Companion Companion = new Companion(null);

    /**
     * Starts empty and is replaced in onCreate by the key_mode extra, which is null when the
     * intent lacks it; null then falls through to the default branch of the mode switch.
     */
    public String mode = "";

    @Override
    public void handleTrackEvent(TrackEvent event) {
        event.applyTrackable(this);
    }

    @Override
    public void onCreate(Bundle fra) {
        ActivityAgent.onTrace("com.fenrozo.business.account.login.page.BindingPhoneActivity", "onCreate", true);
        super.onCreate(fra);
        if (!getIntent().getBooleanExtra("force_login_ui", false)) {
            // 两个状态都要取到，再决定是否直接进入主页
            boolean skipLogin = AccountStore.INSTANCE.isSkipLogin();
            boolean login = ServiceRegistry.getService(ILoginService.class).isLogin(
                    BaseApplication.Companion.getInstance());
            if (skipLogin || login) {
                RouteBuilder.createHolder(BaseApplication.Companion.getInstance(), "//home/home_main").open();
                finish();
            }
        }
        mode = getIntent().getStringExtra("key_mode");
        LightPageStatusBar.initStatusBar(this);
        // Only a fresh create builds the fragment; after recreation the fragment manager restores
        // the one already added, and adding it again would stack a second copy.
        if (fra == null) {
            String str = mode;
            Fragment fragment;
            // "change_phone" and any unmatched mode, null included, get the bind fragment; both
            // verify modes open SMS code entry for the mobile number and telecom code stored in
            // AccountStore.
            if ("change_phone".equals(str)) {
                fragment = new PhoneBindFragment();
            } else if ("verify_phone".equals(str)) {
                // The ticket is left at its default, the empty string.
                fragment = SmsCodeFragment.Companion.newInstance(
                        AccountStore.INSTANCE.getMobile(),
                        AccountStore.INSTANCE.getTelecomCode(),
                        mode, "");
            } else if ("change_phone_verify".equals(str)) {
                fragment = SmsCodeFragment.Companion.newInstance(
                        AccountStore.INSTANCE.getMobile(),
                        AccountStore.INSTANCE.getTelecomCode(),
                        mode, "");
            } else {
                fragment = new PhoneBindFragment();
            }
            // Arguments the fragment factory already set are kept and the intent extras are added
            // on top, so an extra with the same key replaces the factory's value; a missing extras
            // bundle adds nothing.
            Bundle arguments = fragment.getArguments();
            if (arguments != null) {
                arguments.putAll(getIntent().getExtras() != null ? getIntent().getExtras() : Bundle.EMPTY);
            } else {
                Bundle arg1 = new Bundle();
                arg1.putAll(getIntent().getExtras() != null ? getIntent().getExtras() : Bundle.EMPTY);
                fragment.setArguments(arg1);
            }
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(app.homework.solve.R.id.sv, fragment, null);
            transaction.commit();
        }
        ActivityAgent.onTrace("com.fenrozo.business.account.login.page.BindingPhoneActivity", "onCreate", false);
    }

    /**
     * Pushes a later step over the current one with transition animations; when isAddBackStack is
     * true, Back pops it and shows the previous step again.
     */
    public final void addFragment(Fragment fra, boolean isAddBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        ViewUtils.setTransitionAnims(transaction);
        transaction.add(app.homework.solve.R.id.sv, fra, null);
        if (isAddBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    /**
     * 默认参数：未指定时加入回退栈
     */
    public static void addFragment$default(BindingPhoneActivity activity, Fragment fra, boolean isAddBackStack,
            int mask) {
        // Bit 2 of mask marks the flag as omitted. Mask 2 or 3 forces true whatever isAddBackStack
        // holds, while mask 0 passes the given value through, so false stays false.
        activity.addFragment(fra, (mask & 2) != 0 ? true : isAddBackStack);
    }

    @Override
    public int getLayoutResId() {
        return app.homework.solve.R.layout.ae;
    }

    @Override
    public PageInfo getPageInfo() {
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go only to index 0 of the manager's fragment list; when several steps are
        // stacked, the other fragments do not receive them here.
        if (getSupportFragmentManager().getFragments().size() > 0) {
            Fragment fragment = (Fragment) getSupportFragmentManager().getFragments().get(0);
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrozo.business.account.login.page.BindingPhoneActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrozo.business.account.login.page.BindingPhoneActivity", "onResume", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.fenrozo.business.account.login.page.BindingPhoneActivity", "onWindowFocusChanged",
                true);
        super.onWindowFocusChanged(hasFocus);
    }

    /** Opens this page in the given mode (see Companion.start). */
    public static void start(Context context, String mode) {
        Companion.start(context, mode);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * 直接跳转到该页面
         */
        public final void start(Context context, String mode) {
            Intent arg2 = new Intent(context, BindingPhoneActivity.class);
            // FLAG_ACTIVITY_NEW_TASK lets a non-activity context start this page.
            arg2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle arg1 = new Bundle();
            // With force_login_ui true, onCreate skips the logged-in redirect, so the page opens
            // even for a user who is already logged in.
            arg1.putBoolean("force_login_ui", true);
            arg1.putString("key_mode", mode);
            arg2.putExtras(arg1);
            context.startActivity(arg2);
        }
    }
}
