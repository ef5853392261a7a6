/*
 * Hosts the login flow, choosing the first screen from the stored login step and routing to the
 * home page once login is complete. onCreate reads force_login_ui and initializes the login
 * service if needed. In normal mode it goes home when login may be skipped, or when the user is
 * logged in and the step is 100; on a fresh create, initFragment adds the step fragment. Step
 * fragments push further screens through addFragment. Callers record the outcome with
 * markLoginSuccess or finishWithLoginSuccess, and finish posts the matching success or failure
 * runnable when a login action is registered.
 */
package com.fenrozo.business.account.login.page;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.common.utility.Logger;
import com.fenrozo.business.account.login.service.LoginServiceImpl;
import com.fenrozo.commonbusiness.service.account.ILoginService;

import account.session.AccountStore;
import app.account.login.LoginActionHolder;
import app.account.login.LoginFailedRunnable;
import app.account.login.LoginSuccessRunnable;
import app.base.BaseApplication;
import app.base.page.BaseActivity;
import app.base.page.BaseFragment;
import app.security.metasec.MetasecHandle;
import app.keyboard.KeyboardUtils;
import app.login.otp.LoginBoardFragment;
import app.login.otp.LoginClassFragment;
import app.login.otp.LoginRequestOtpFragment;
import app.service.registry.ServiceRegistry;
import com.outline.text.builder.LogBuilder;
import app.util3.CommonUtils;
import app.router.RouteBuilder;
import app.view.effect.ViewUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import tracking.page.PageInfo;
import tracking.page.TrackEvent;

/**
 * 登录Activity(登录步骤的容器)，负责界面切换
 */
public final class LoginActivity extends BaseActivity {
    public static final Companion Companion = new Companion(null);
    /**
     * Set once in onCreate from the intent. When true, initFragment shows the code request screen
     * with back-to-previous, the home redirect is skipped, and an unconsumed Back closes this page
     * instead of going to the launcher.
     */
    public boolean forceLoginUi;
    /**
     * Stays false unless markLoginSuccess or finishWithLoginSuccess runs; finish reads it to
     * choose which callback to post.
     */
    public boolean loginSucceeded;

    @Override
    public void finish() {
        // Callbacks are posted to the main handler instead of run inline, so they run after finish
        // returns; when LoginActionHolder has no loginAction, nothing is posted.
        super.finish();
        if (this.loginSucceeded) {
            if (LoginActionHolder.loginAction != null) {
                BaseApplication.Companion.getMainHandler().post(LoginSuccessRunnable.INSTANCE);
            }
        } else if (LoginActionHolder.loginAction != null) {
            BaseApplication.Companion.getMainHandler().post(LoginFailedRunnable.INSTANCE);
        }
    }

    /**
     * 根据登录步骤显示对应的页面
     */
    public final void initFragment() {
        BaseFragment fragment;
        // Forced mode ignores the stored step entirely.
        if (this.forceLoginUi) {
            LoginRequestOtpFragment gl = new LoginRequestOtpFragment(false, 1);
            fragment = gl;
            gl.setBackToPrePage(true);
        } else {
            Logger.i("account-LoginActivity", LogBuilder.create("LoginSpWrapper.loginStep:").append(AccountStore.INSTANCE.getLoginSteps()).toString());
            // Step 0 and any unlisted value other than 3 show the code request screen, but only
            // step 0 also sets skip-to-main. Steps 1 and 2 show the board and class screens with a
            // back button, and 3 goes straight home without adding a fragment. For example, step
            // 100 reaching here gets the plain request screen.
            switch (AccountStore.INSTANCE.getLoginSteps()) {
                case 0:
                    LoginRequestOtpFragment bl = new LoginRequestOtpFragment(false, 1);
                    fragment = bl;
                    bl.setSkipToMain(true);
                    break;
                case 1:
                    LoginBoardFragment knot = new LoginBoardFragment();
                    fragment = knot;
                    knot.setShowBackButton(true);
                    break;
                case 2:
                    LoginClassFragment recvChunk = new LoginClassFragment();
                    fragment = recvChunk;
                    recvChunk.setShowBackButton(true);
                    break;
                case 3:
                    // goToMain stores step 100 and finishes, and the return keeps a fragment from
                    // being added to the finishing activity.
                    goToMain();
                    return;
                default:
                    fragment = new LoginRequestOtpFragment(false, 1);
                    break;
            }
        }
        FragmentManager manager = getSupportFragmentManager();
        if (manager == null) {
            return;
        }
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(app.homework.solve.R.id.sv, fragment, null);
        transaction.commit();
    }

    @Override
    public void handleTrackEvent(TrackEvent event) {
        event.applyTrackable(this);
    }

    /**
     * Every pushed step goes on the back stack, so Back pops to the previous step instead of
     * leaving the page.
     */
    public final void addFragment(Fragment fra) {
        FragmentManager manager = getSupportFragmentManager();
        if (manager == null) {
            return;
        }
        FragmentTransaction transaction = manager.beginTransaction();
        ViewUtils.setTransitionAnims(transaction);
        transaction.add(app.homework.solve.R.id.sv, fra, null);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onCreate(Bundle b) {
        ActivityAgent.onTrace("com.fenrozo.business.account.login.page.LoginActivity", "onCreate", true);
        setActivityTransType(2);
        Logger.i("account-LoginActivity", "onCreate");
        super.onCreate(b);
        this.forceLoginUi = getIntent().getBooleanExtra("force_login_ui", false);
        // Initialization happens before the isLogin query below, so that query runs against an
        // initialized service.
        if (!LoginServiceImpl.Companion.isInitialized()) {
            Logger.i("account-LoginActivity", "init login service when login");
            ServiceRegistry.getService(ILoginService.class).init(getApplicationContext());
        }
        if (!this.forceLoginUi) {
            // 两个状态都要取到，再决定是否直接进入主页
            boolean skipLogin = AccountStore.INSTANCE.isSkipLogin();
            boolean login = ServiceRegistry.getService(ILoginService.class).isLogin(BaseApplication.Companion.getInstance());
            // Being logged in alone is not enough: the stored step must also be 100, which
            // goToMain writes. A user who logged in but stopped mid-flow, for example at step 1,
            // stays here to finish the remaining steps.
            if (skipLogin || (login && AccountStore.INSTANCE.getLoginSteps() == 100)) {
                goToMain();
            }
        }
        // Only a fresh create adds a step fragment; after recreation the manager restores the
        // existing one.
        if (b == null) {
            initFragment();
        }
        // Any exception from the security handle is swallowed so it cannot abort onCreate, and the
        // closing trace below still runs.
        try {
            MetasecHandle callback = CommonUtils.getMetasecHandle("2714");
            if (callback != null) {
                callback.delegate.handle("login");
            }
        } catch (Exception ignored) {
        }
        ActivityAgent.onTrace("com.fenrozo.business.account.login.page.LoginActivity", "onCreate", false);
    }

    @Override
    public int getLayoutResId() {
        return app.homework.solve.R.layout.ae;
    }

    /**
     * Description: 跳转到主页
     */
    public final void goToMain() {
        // Writing 100 makes a later onCreate treat the flow as complete and redirect home when the
        // user is logged in.
        if (AccountStore.INSTANCE.getLoginSteps() != 100) {
            AccountStore.INSTANCE.setLoginSteps(100);
        }
        RouteBuilder.createHolder(BaseApplication.Companion.getInstance(), "//home/home_main").open();
        finish();
    }

    public final void markLoginSuccess() {
        this.loginSucceeded = true;
    }

    /**
     * The flag is set before finish so that finish posts the success runnable rather than the
     * failure one.
     */
    public final void finishWithLoginSuccess() {
        this.loginSucceeded = true;
        finish();
    }

    @Override
    public PageInfo getPageInfo() {
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FragmentManager manager = getSupportFragmentManager();
        if (manager == null) {
            return;
        }
        // As in BindingPhoneActivity, only index 0 of the fragment list receives the forwarded
        // result.
        if (manager.getFragments().size() > 0) {
            Fragment fra = (Fragment) manager.getFragments().get(0);
            if (fra != null) {
                fra.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The fragment the manager finds in the container gets the first chance to consume Back,
        // but only if it is a BaseFragment.
        Fragment gtm_auth_result = getSupportFragmentManager().findFragmentById(app.homework.solve.R.id.sv);
        Logger.d("account-LoginActivity", "fragment:" + gtm_auth_result);
        boolean z = false;
        if (gtm_auth_result != null) {
            BaseFragment fragment = gtm_auth_result instanceof BaseFragment ? (BaseFragment) gtm_auth_result : null;
            if (fragment != null) {
                z = fragment.onBackPressed();
            }
        }
        Logger.i("account-LoginActivity", "onBackPressed, result:" + z);
        if (!z) {
            // In normal mode an unconsumed Back opens the launcher home screen and keeps this
            // activity alive, so finish and its failure callback do not run. The page finishes
            // only in forced mode or when starting the launcher throws.
            if (!this.forceLoginUi) {
                try {
                    Intent arg4 = new Intent(Intent.ACTION_MAIN);
                    arg4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    arg4.addCategory(Intent.CATEGORY_HOME);
                    startActivity(arg4);
                    return;
                } catch (Exception ignored) {
                }
            }
            finish();
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrozo.business.account.login.page.LoginActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrozo.business.account.login.page.LoginActivity", "onResume", false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.i("account-LoginActivity", "onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.i("account-LoginActivity", "onStop");
        // Hides the soft keyboard whenever the page leaves the screen, for example when it goes to
        // the background while a code field has focus.
        KeyboardUtils.hideKeyboardFromActivity(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.fenrozo.business.account.login.page.LoginActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * 直接跳转到该页面
         */
        public final void start(Context local1) {
            Intent arg2 = new Intent(local1, LoginActivity.class);
            arg2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle arg1 = new Bundle();
            // With force_login_ui true, onCreate skips the redirect and initFragment shows the
            // code request screen whatever step is stored.
            arg1.putBoolean("force_login_ui", true);
            arg2.putExtras(arg1);
            local1.startActivity(arg2);
        }
    }
}
