/*
 * Drives the phone-number login screen: the user enters a number that is sent for a one-time code,
 * or signs in through Google or Facebook instead. The fragment acts as the presenter's view, so
 * user actions flow into LoginOtpPresenter and results come back through showLoading, showError
 * and onSendCodeResult. Third-party logins store a handle that onActivityResult later feeds with
 * the sign-in result. A 1075 failure from either provider records loginWay, errorHint and
 * loginStartTime, then shows a reactivation panel. The skipToMain and backToPrePage flags must be
 * set before onActivityCreated, which reads them to pick the back target.
 */
package app.login.otp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.homework.solve.R;
import app.auth.provider.LoginFlow;
import app.auth.provider.facebook.FacebookLoginImpl;
import app.auth.provider.google.GoogleLoginImpl;
import app.auth.provider.handle.GoogleLoginHandleProvider;
import app.auth.provider.handle.LoginHandleProvider;
import app.auth.provider.service.LoginResultCallback;
import app.auth.provider.service.LoginServiceLoader;
import app.auth.entity.response.LoginResult;
import app.base.BaseApplication;
import app.base.page.BaseFragment;
import app.base.page.ChannelConfig;
import app.config2.LegendSettingsKt;
import app.keyboard.KeyboardUtils;
import app.keyboard.TouchDelegateHelper;
import com.outline.text.builder.LogBuilder;
import app.router.RouteBuilder;
import app.service.registry.ServiceRegistry;
import app.toast.ToastUtils;
import tracking.report.EventReporter;
import app.util.AppUtils;
import app.util.MetaDataReader;
import app.view.effect.ViewUtils;
import account.login.verify.LoginOtpPresenter;
import account.login.verify.LoginOtpView;
import account.session.AccountStore;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import tracking.page.PageInfo;
import tracking.page.TrackEvent;
import tracking.page.TrackHandler;
import unnamed.ReactivationClickHandler;

import com.bytedance.common.utility.Logger;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.fenrozo.business.account.login.page.LoginActivity;
import com.fenrozo.common.uistandard.imageview.PressImageView;
import com.fenrozo.common.uistandard.loading.FullScreenLoadingView;
import com.fenrozo.common.uistandard.textview.PressTextView;
import com.fenrozo.common.uistandard.toolbar.CommonToolBar;
import com.fenrozo.commonbusiness.service.account.ILoginService;
import com.fenrozo.commonbusiness.service.debug.IDebugService;
import com.fenrozo.commonbusiness.service.main.IMainService;

import java.util.ArrayList;
import java.util.HashMap;
import com.google.android.gms.auth.api.signin.GoogleSignIn;

public final class LoginRequestOtpFragment extends BaseFragment implements LoginOtpView {

    /**
     * Shared stateless helper for region-dependent phone settings; the null argument only
     * satisfies its constructor signature.
     */
    public static final PhoneRegionHelper regionHelper = new PhoneRegionHelper(null);

    /**
     * Read once in onActivityCreated, where it takes priority over backToPrePage when choosing the
     * back icon and target.
     */
    public boolean skipToMain = false;

    /**
     * Also suppresses the login_page_leave event in logPageLeave when true.
     */
    public boolean backToPrePage = false;

    /**
     * Defaults to BACK_TO_PRE_FRAGMENT and is reassigned from the two flags in onActivityCreated.
     */
    public PhoneRegionHelper.BackTarget backTarget;

    /**
     * Picks the headline text in onActivityCreated: true selects R.string.dc, false selects
     * R.string.db.
     */
    public final boolean useAltHint;

    public LoginOtpPresenter presenter;

    /**
     * Set when a Facebook login starts; onActivityResult forwards one result to it and then clears
     * it.
     */
    public LoginHandleProvider.LoginHandle facebookLoginRequest;

    /**
     * Set when a Google login starts; only results with request code 2300 are routed to it.
     */
    public GoogleLoginHandleProvider.GoogleLoginHandle googleLoginRequest;

    public HideKeyboardTouchListener touchListener;

    public ButtonClickListener clickListener;

    public LongClickListener longClickListener;

    public PhoneInputWatcher textWatcher;

    /**
     * -1 until a reactivation failure occurs; then 0 for Google or 1 for Facebook, so the
     * reactivation handlers know which provider failed.
     */
    public int loginWay;

    /**
     * Hint text from the failed login result, or "" when the result carried none.
     */
    public String errorHint;

    /**
     * Start time of the login attempt that hit the reactivation case, captured before the provider
     * was called.
     */
    public long loginStartTime;

    /**
     * Null until showReactivation first inflates the stub; its visibility also decides whether
     * back presses close the panel.
     */
    public ConstraintLayout reactivationLayout;

    /**
     * Reads the region flag from IDebugService each call, so the result follows the debug
     * service's current setting.
     */
    public static final class PhoneRegionHelper {
        public enum BackTarget {
            BACK_TO_PRE_FRAGMENT,
            SKIP_TO_MAIN_PAGE,
            BACK_TO_PRE_PAGE
        }

        /**
         * Returns 11 when the isChinaTelecom flag is set and 10 otherwise; onActivityCreated uses
         * it as the maximum length of the phone field.
         */
        public final int getPhoneLength() {
            IDebugService debugService = ServiceRegistry.getService(IDebugService.class);
            return debugService.isChinaTelecom() ? 11 : 10;
        }

        public final boolean isChinaTelecom() {
            return ServiceRegistry.getService(IDebugService.class).isChinaTelecom();
        }

        public PhoneRegionHelper(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }


    /**
     * Passes mask 1, so useAltHint ends up false whatever value is given.
     */
    public LoginRequestOtpFragment() {
        this(false, 1);
    }

    /**
     * When bit 0 of mask is set, useAltHint is forced to false; otherwise the passed value is
     * kept, e.g. (true, 1) gives false and (true, 0) gives true. The listeners and presenter are
     * built here with a reference to this fragment.
     */
    public LoginRequestOtpFragment(boolean useAltHint, int mask) {
        // bit 0 of the mask selects the default value for useAltHint
        boolean altHint = (mask & 1) != 0 ? false : useAltHint;
        this.useAltHint = altHint;
        this.backTarget = PhoneRegionHelper.BackTarget.BACK_TO_PRE_FRAGMENT;
        this.presenter = new LoginOtpPresenter(this);
        this.touchListener = new HideKeyboardTouchListener(this);
        this.clickListener = new ButtonClickListener(this);
        this.longClickListener = new LongClickListener(this);
        this.textWatcher = new PhoneInputWatcher(this);
        // -1 marks that no provider has failed with the reactivation code yet.
        this.loginWay = -1;
        this.errorHint = "";
    }

    public final PhoneRegionHelper.BackTarget getBackTarget() {
        return this.backTarget;
    }

    public final void setBackToPrePage(boolean backToPrePage) {
        this.backToPrePage = backToPrePage;
    }

    public final void setSkipToMain(boolean skipToMain) {
        this.skipToMain = skipToMain;
    }

    /**
     * Logs the switch event before the network check, so the event is recorded even when the
     * attempt is abandoned with a toast.
     */
    public final void loginWithGoogle() {
        logEvent("login_account_switch", "login_way", "google");
        if (!AppUtils.isNetworkAvailable(getActivity())) {
            showToast(getString(R.string.a_m));
            return;
        }
        // Captured once and passed to the presenter on success, or kept in loginStartTime on the
        // reactivation path.
        final long startTime = System.currentTimeMillis();
        LoginFlow googleFlow = new LoginFlow(getActivity(), "725", "google") {
            @Override
            public void onSuccess(LoginResult result) {
                StringBuilder sb = new StringBuilder();
                sb.append("Google onLoginSuccess: ");
                // Only the nickname is logged, and it is null when the result or its userInfo is
                // null.
                String name = result != null && result.userInfo != null ? result.userInfo.nickName : null;
                LogBuilder.logWithTag(sb, name, "account-LoginRequestOtpFragment");
                LoginRequestOtpFragment.this.logEvent("login_success", "login_way", "google");
                // The trailing 0 tells the presenter the login came from Google, matching loginWay
                // 0 in the failure path.
                LoginRequestOtpFragment.this.presenter.onThirdPartyLoginSuccess(result != null ? result.userInfo : null, startTime, 0);
            }

            @Override
            public void onFailure(LoginResult result) {
                LoginRequestOtpFragment.this.logLoginFail("google", result != null ? result.errorMsg : null);
                StringBuilder sb2 = new StringBuilder();
                sb2.append("Google onLoginError: ");
                sb2.append(result != null ? result.errorMsg : null);
                sb2.append(',');
                sb2.append(' ');
                LogBuilder.logWithTag(sb2, result != null ? result.errorMsg : null, "account-LoginRequestOtpFragment");
                // The callback can arrive after the fragment is detached, so UI updates and toasts
                // are skipped unless it is still added.
                if (LoginRequestOtpFragment.this.isAdded()) {
                    LoginRequestOtpFragment.this.hideLoading();
                    // Error code 1075 leads to the reactivation panel instead of a generic toast;
                    // the saved state lets the panel's handlers retry or report the same attempt.
                    if (result != null && result.errorCode == 1075) {
                        LoginRequestOtpFragment loginRequestOtpFragment = LoginRequestOtpFragment.this;
                        loginRequestOtpFragment.loginWay = 0;
                        String str = result.hint;
                        loginRequestOtpFragment.errorHint = str == null ? "" : str;
                        loginRequestOtpFragment.loginStartTime = startTime;
                        loginRequestOtpFragment.showReactivation();
                        return;
                    }
                    LoginRequestOtpFragment.this.showToast(BaseApplication.Companion.getInstance().getString(R.string.c5));
                }
            }
        };
        // A missing provider leaves googleLoginRequest unchanged and only shows a toast. A
        // provider that is not a GoogleLoginImpl makes the cast throw.
        GoogleLoginHandleProvider load = LoginServiceLoader.load(GoogleLoginHandleProvider.class);
        if (load != null) {
            FragmentActivity activity = getActivity();
            // Request value 1 is passed to the provider; the returned handle is kept so
            // onActivityResult can deliver the sign-in result to it.
            this.googleLoginRequest = ((GoogleLoginImpl) load).login(activity, 1, googleFlow);
        } else {
            showToast(getString(R.string.c5));
        }
    }

    /**
     * Mirrors loginWithGoogle for Facebook, with provider code 1 and its own failure string
     * R.string.c1.
     */
    public final void loginWithFacebook() {
        logEvent("login_account_switch", "login_way", "facebook");
        if (!AppUtils.isNetworkAvailable(getActivity())) {
            showToast(getString(R.string.a_m));
            return;
        }
        final long startTime = System.currentTimeMillis();
        LoginFlow facebookFlow = new LoginFlow(getActivity(), "717", "facebook") {
            @Override
            public void onSuccess(LoginResult result) {
                StringBuilder sb = new StringBuilder();
                sb.append("FB onLoginSuccess: ");
                String name = result != null && result.userInfo != null ? result.userInfo.nickName : null;
                LogBuilder.logWithTag(sb, name, "account-LoginRequestOtpFragment");
                LoginRequestOtpFragment.this.logEvent("login_success", "login_way", "facebook");
                // The trailing 1 marks a Facebook login for the presenter, matching loginWay 1
                // below.
                LoginRequestOtpFragment.this.presenter.onThirdPartyLoginSuccess(result != null ? result.userInfo : null, startTime, 1);
            }

            @Override
            public void onFailure(LoginResult result) {
                LoginRequestOtpFragment.this.logLoginFail("facebook", "");
                StringBuilder sb2 = new StringBuilder();
                sb2.append("FB onLoginError: ");
                LogBuilder.logWithTag(sb2, result != null ? result.errorMsg : null, "account-LoginRequestOtpFragment");
                if (LoginRequestOtpFragment.this.isAdded()) {
                    LoginRequestOtpFragment.this.hideLoading();
                    // Same reactivation rule as the Google path: code 1075 saves way 1, hint and
                    // start time, then shows the panel and returns before any toast.
                    if (result != null && result.errorCode == 1075) {
                        LoginRequestOtpFragment loginRequestOtpFragment = LoginRequestOtpFragment.this;
                        loginRequestOtpFragment.loginWay = 1;
                        String str = result.hint;
                        loginRequestOtpFragment.errorHint = str == null ? "" : str;
                        loginRequestOtpFragment.loginStartTime = startTime;
                        loginRequestOtpFragment.showReactivation();
                        return;
                    }
                    LoginRequestOtpFragment.this.showToast(BaseApplication.Companion.getInstance().getString(R.string.c1));
                }
            }
        };
        // Only the public_profile permission is requested from Facebook.
        ArrayList scopes = CollectionsKt.arrayListOf(new String[]{"public_profile"});
        LoginHandleProvider loginHandleProvider = LoginServiceLoader.load(LoginHandleProvider.class);
        if (loginHandleProvider != null) {
            FragmentActivity activity = getActivity();
            // The handle is stored for onActivityResult; this returns early so the
            // missing-provider toast below is skipped.
            this.facebookLoginRequest = ((FacebookLoginImpl) loginHandleProvider).login(activity, scopes, facebookFlow);
            return;
        }
        showToast(getString(R.string.c1));
    }

    /**
     * Reports one login_fail event carrying the provider name and the given error text.
     */
    public final void logLoginFail(String loginWayName, String errorCode) {
        TrackEvent event = TrackEvent.create("login_fail");
        event.putString("login_way", loginWayName);
        event.putString("login_error_code", errorCode);
        EventReporter.report(this, event);
    }

    public final void clearPhoneInput() {
        EditText tb_phone = (EditText) _$_findCachedViewById(R.id.hh);
        if (tb_phone != null) {
            tb_phone.setText("");
        }
    }

    /**
     * Hides the keyboard, then joins the trimmed region code and trimmed number with no separator,
     * e.g. "+91" and " 9876543210 " give "+919876543210".
     */
    public final void submitPhoneNumber() {
        KeyboardUtils.hideKeyboardFromActivity(getActivity());
        TextView code_area = (TextView) _$_findCachedViewById(R.id.aa5);
        String code = StringsKt.trim(String.valueOf(code_area != null ? code_area.getText() : null)).toString();
        EditText tb_phone = (EditText) _$_findCachedViewById(R.id.hh);
        String phone = LogBuilder.newBuilder(code).append(StringsKt.trim(String.valueOf(tb_phone != null ? tb_phone.getText() : null)).toString()).toString();
        // Nothing is sent when the fragment has no host activity.
        if (getActivity() != null) {
            LoginOtpPresenter loginPresenter = this.presenter;
            FragmentActivity activity = getActivity();
            loginPresenter.sendCode(activity instanceof Activity ? (Activity) activity : null, phone);
        }
    }

    /**
     * Opens the in-app browser route on the privacy URL from profile settings.
     */
    public final void openPrivacyPolicy() {
        String url = LegendSettingsKt.getProfileSettings().getPrivacyUrl();
        RouteBuilder holder = RouteBuilder.createHolder(getContext(), "//common/browser_activity");
        holder.intent.putExtra("url", url);
        holder.open();
    }

    /**
     * Same browser route as openPrivacyPolicy, with the conditions URL.
     */
    public final void openUserAgreement() {
        String url = LegendSettingsKt.getProfileSettings().getConditionsUrl();
        RouteBuilder holder = RouteBuilder.createHolder(getContext(), "//common/browser_activity");
        holder.intent.putExtra("url", url);
        holder.open();
    }

    /**
     * Pops only when a fragment manager exists and its back stack has at least one entry; with an
     * empty stack nothing happens.
     */
    public final void popBackStack() {
        FragmentManager fragManager = getFragmentManager();
        if (fragManager == null || fragManager.getBackStackEntryCount() != 0) {
            FragmentManager it = getFragmentManager();
            if (it != null) {
                it.popBackStack();
            }
        }
    }

    /**
     * Builds Google sign-in options and signs that client out; any throwable is logged and
     * swallowed so the caller continues.
     */
    public final void logoutGoogle() {
        try {
            GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com").requestEmail().build();
            BaseApplication baseApplication = BaseApplication.Companion.getInstance();
            java.util.Objects.requireNonNull(options);
            GoogleSignIn.getClient(baseApplication, options).signOut();
        } catch (Throwable th) {
            Logger.e("account-LoginRequestOtpFragment", "logoutGoogleOnReactiveCancel", th);
        }
    }

    /**
     * Opens the debug page, finishes the host activity if any, then clears the main service's
     * first-login flag.
     */
    public final void openDebugAndExit() {
        RouteBuilder.createHolder(BaseApplication.Companion.getInstance(), "//debug/debug").open();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
        ((IMainService) ServiceRegistry.getService(IMainService.class)).clearFirstLoginFlag();
    }

    /**
     * Skipped when backToPrePage is set, so only other exits report login_page_leave.
     */
    public final void logPageLeave() {
        if (!this.backToPrePage) {
            EventReporter.report(this, TrackEvent.create("login_page_leave"));
        }
    }

    /**
     * Called by the presenter while a request is in flight; does nothing if the loading view is
     * not found.
     */
    @Override
    public void showLoading() {
        Logger.i("account-LoginRequestOtpFragment", "onFetchVerificationCode");
        FullScreenLoadingView view_loading = (FullScreenLoadingView) _$_findCachedViewById(R.id.st);
        if (view_loading != null) {
            view_loading.setLoading(true);
        }
    }

    /**
     * Called on every result path, on stop and before the reactivation panel is shown or hidden,
     * so a stale spinner never stays up.
     */
    public final void hideLoading() {
        FullScreenLoadingView view_loading = (FullScreenLoadingView) _$_findCachedViewById(R.id.st);
        if (view_loading != null) {
            view_loading.setLoading(false);
        }
    }

    @Override
    public void showError(String message) {
        showToast(message);
    }

    /**
     * Uses the application context with a long duration; nothing is shown once the fragment has no
     * activity.
     */
    public final void showToast(String message) {
        Activity activity = getActivity();
        if (activity != null) {
            Context applicationContext = activity.getApplicationContext();
            if (applicationContext != null) {
                ToastUtils.instance.showWithDuration(applicationContext, message, Toast.LENGTH_LONG);
            }
        }
    }

    /**
     * Shows the tip, clears the field hint and swaps the edit icon, then makes the phone field
     * focusable and focused before asking the input method to open the soft keyboard.
     */
    public final void showKeyboard() {
        TextView tv_tip = (TextView) _$_findCachedViewById(R.id.a8c);
        if (tv_tip != null) {
            tv_tip.setVisibility(View.VISIBLE);
        }
        EditText tb_phone = (EditText) _$_findCachedViewById(R.id.hh);
        if (tb_phone != null) {
            tb_phone.setHint("");
        }
        ImageView ic_edit_enter = (ImageView) _$_findCachedViewById(R.id.mi);
        if (ic_edit_enter != null) {
            ic_edit_enter.setBackgroundResource(R.drawable.c6);
        }
        EditText tb_phone2 = (EditText) _$_findCachedViewById(R.id.hh);
        if (tb_phone2 != null) {
            tb_phone2.setFocusable(true);
        }
        EditText tb_phone3 = (EditText) _$_findCachedViewById(R.id.hh);
        if (tb_phone3 != null) {
            tb_phone3.setFocusableInTouchMode(true);
        }
        EditText tb_phone4 = (EditText) _$_findCachedViewById(R.id.hh);
        if (tb_phone4 != null) {
            tb_phone4.requestFocus();
        }
        EditText tb_phone5 = (EditText) _$_findCachedViewById(R.id.hh);
        if (tb_phone5 != null) {
            tb_phone5.requestFocusFromTouch();
        }
        Object systemService = null;
        EditText tb_phone6 = (EditText) _$_findCachedViewById(R.id.hh);
        if (tb_phone6 != null) {
            Context context = tb_phone6.getContext();
            if (context != null) {
                systemService = context.getSystemService(Context.INPUT_METHOD_SERVICE);
            }
        }
        // getSystemService may return null or another type, so the keyboard is only requested when
        // an InputMethodManager is obtained.
        InputMethodManager manager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
        if (manager != null) {
            manager.showSoftInput((EditText) _$_findCachedViewById(R.id.hh), 0);
        }
    }

    /**
     * The presenter's callback for a code request; hint must be non-null because its length is
     * read on each branch.
     */
    @Override
    public void onSendCodeResult(boolean isSuccess, Integer errorCode, String hint) {
        Logger.i("account-LoginRequestOtpFragment", "onGotVerificationCode, isSuccess: " + isSuccess + ", hint:" + hint);
        hideLoading();
        // Success hides the inline hint and toasts any message. Failure with a hint shows it
        // inline and swaps the edit icon. Failure without a hint toasts a generic message and
        // reports network_fail.
        if (isSuccess) {
            TextView tv_hint = (TextView) _$_findCachedViewById(R.id.a_9);
            if (tv_hint != null) {
                tv_hint.setVisibility(View.GONE);
            }
            if (hint.length() > 0) {
                showToast(hint);
            }
        } else if (hint.length() > 0) {
            TextView tv_hint2 = (TextView) _$_findCachedViewById(R.id.a_9);
            if (tv_hint2 != null) {
                tv_hint2.setVisibility(View.VISIBLE);
            }
            TextView tv_hint3 = (TextView) _$_findCachedViewById(R.id.a_9);
            if (tv_hint3 != null) {
                tv_hint3.setText(hint);
            }
            ImageView ic_edit_enter = (ImageView) _$_findCachedViewById(R.id.mi);
            if (ic_edit_enter != null) {
                ic_edit_enter.setBackgroundResource(R.drawable.c8);
            }
        } else {
            BaseApplication baseApplication = BaseApplication.Companion.getInstance();
            ToastUtils.instance.showWithAppContext(baseApplication.getString(R.string.e_));
            EventReporter.report(this, TrackEvent.create("network_fail"));
        }
        // Navigation reads the untrimmed field texts and goes ahead only if both are non-empty,
        // e.g. region "+91" and number "9876543210" open the verify screen for "+919876543210".
        if (isSuccess) {
            EditText tb_phone = (EditText) _$_findCachedViewById(R.id.hh);
            String phone = String.valueOf(tb_phone != null ? tb_phone.getText() : null);
            TextView code_area = (TextView) _$_findCachedViewById(R.id.aa5);
            String region_code = String.valueOf(code_area != null ? code_area.getText() : null);
            if (!(phone.length() == 0 || region_code.length() == 0)) {
                String phone2 = LogBuilder.newBuilder(region_code).append(phone).toString();
                logPageLeave();
                BaseFragment fragment = VerifyOtpFragment.Companion.newInstance(phone2, region_code);
                FragmentActivity activity = getActivity();
                // The verify fragment is only added when the host is a LoginActivity; under any
                // other host the request succeeds but the screen stays put.
                if (!(activity instanceof LoginActivity)) {
                    activity = null;
                }
                LoginActivity loginActivity = (LoginActivity) activity;
                if (loginActivity != null) {
                    loginActivity.addFragment(fragment);
                }
            }
        }
    }

    /**
     * Shows loading before routing the result; the provider callback's success or failure path
     * later hides or replaces it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.i("account-LoginRequestOtpFragment", "onActivityResult, requestCode: " + requestCode + ", resultCode:" + resultCode);
        FullScreenLoadingView view_loading = (FullScreenLoadingView) _$_findCachedViewById(R.id.st);
        if (view_loading != null) {
            view_loading.setLoading(true);
        }
        // Request code 2300 goes to the Google handle; every other code goes to the Facebook
        // handle.
        if (requestCode == 2300) {
            LoginResultCallback loginResultCallback = this.googleLoginRequest;
            if (loginResultCallback != null) {
                loginResultCallback.onActivityResult(requestCode, resultCode, data);
            }
            // The handle is cleared after one delivery, so a later result cannot reach the same
            // login twice.
            this.googleLoginRequest = null;
            return;
        }
        LoginResultCallback loginResultCallback2 = this.facebookLoginRequest;
        if (loginResultCallback2 != null) {
            loginResultCallback2.onActivityResult(requestCode, resultCode, data);
        }
        this.facebookLoginRequest = null;
    }

    /**
     * While the reactivation panel is visible, back only closes it and is consumed; otherwise the
     * leave event is logged before default handling.
     */
    @Override
    public boolean onBackPressed() {
        ConstraintLayout reactLayout = this.reactivationLayout;
        if (reactLayout != null && reactLayout.getVisibility() == View.VISIBLE) {
            hideReactivation();
            return true;
        }
        logPageLeave();
        return super.onBackPressed();
    }

    /**
     * Hides the spinner and panel but leaves the inflated layout cached for the next
     * showReactivation.
     */
    public final void hideReactivation() {
        hideLoading();
        ConstraintLayout reactivationLayout2 = this.reactivationLayout;
        if (reactivationLayout2 != null) {
            ViewUtils.setVisibility(reactivationLayout2, View.GONE);
        }
    }

    /**
     * Inflates the stub only on first use; a ViewStub can be inflated once, and the layout field
     * is null until then, so this guard keeps the later path on the cached view.
     */
    public final void showReactivation() {
        hideLoading();
        if (this.reactivationLayout == null) {
            View reactivationView = ((ViewStub) ((RelativeLayout) _$_findCachedViewById(R.id.ye)).findViewById(R.id.xx)).inflate();
            CommonToolBar toolBar = (CommonToolBar) reactivationView.findViewById(R.id.xw);
            ViewUtils.setVisibility(toolBar, View.VISIBLE);
            // The toolbar's left icon and both text buttons are wired once at inflation; the two
            // ReactivationClickHandler instances differ only by index 0 and 1.
            toolBar.setLeftIconClick(new PresenterCallbackAction(this));
            ((TextView) reactivationView.findViewById(R.id.d4)).setOnClickListener(EventReporter.wrap(new ReactivationClickHandler(0, this)));
            ((TextView) reactivationView.findViewById(R.id.d5)).setOnClickListener(EventReporter.wrap(new ReactivationClickHandler(1, this)));
            this.reactivationLayout = reactivationView instanceof ConstraintLayout ? (ConstraintLayout) reactivationView : null;
        }
        ConstraintLayout reactivationLayout3 = this.reactivationLayout;
        if (reactivationLayout3 != null) {
            ViewUtils.setVisibility(reactivationLayout3, View.VISIBLE);
        }
        // is_third 1 marks that the panel came from a third-party login.
        TrackEvent showEvent = TrackEvent.create("reactivation_show");
        showEvent.putInt("is_third", 1);
        EventReporter.report(this, showEvent);
    }

    @Override
    public String enterEventName() {
        return "login_page_show";
    }

    @Override
    public int fragmentLayoutId() {
        return R.layout.ag;
    }

    /**
     * Wires the whole screen after the view exists; the flags set through the setters must already
     * be in place because they are read near the end.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logger.i("account-LoginRequestOtpFragment", "onActivityCreated");
        ((RelativeLayout) _$_findCachedViewById(R.id.ye)).setPadding(0, ViewUtils.getStatusBarHeight(getContext()), 0, 0);
        ((TextView) _$_findCachedViewById(R.id.sw)).setText(this.useAltHint ? R.string.dc : R.string.db);
        // The region code prefix and the field's length limit both follow the same flag, giving
        // +86 with 11 digits or +91 with 10.
        if (regionHelper.isChinaTelecom()) {
            TextView code_area = (TextView) _$_findCachedViewById(R.id.aa5);
            if (code_area != null) {
                code_area.setText("+86");
            }
        } else {
            TextView code_area2 = (TextView) _$_findCachedViewById(R.id.aa5);
            if (code_area2 != null) {
                code_area2.setText("+91");
            }
        }
        EditText tb_phone = (EditText) _$_findCachedViewById(R.id.hh);
        if (tb_phone != null) {
            tb_phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(regionHelper.getPhoneLength())});
        }
        EditText tb_phone2 = (EditText) _$_findCachedViewById(R.id.hh);
        if (tb_phone2 != null) {
            tb_phone2.addTextChangedListener(this.textWatcher);
        }
        BaseApplication baseApplication = BaseApplication.Companion.getInstance();
        // The channel lookup runs once per process; its result is cached in the static
        // ChannelConfig fields for later fragments.
        if (!ChannelConfig.initialized) {
            Object channel = MetaDataReader.from(baseApplication).get("meta_umeng_channel");
            // Debug mode is on only for the "local_test" or "automation" channel values.
            ChannelConfig.debugEnabled = Intrinsics.areEqual("local_test", channel) || Intrinsics.areEqual("automation", channel);
            ChannelConfig.initialized = true;
        }
        LogBuilder.logBooleanWithTag(LogBuilder.newBuilder("isDebugEnable: "), ChannelConfig.debugEnabled, "ChannelUtil");
        // In debug mode the R.id.a7p view also gets the long-click listener.
        if (ChannelConfig.debugEnabled) {
            PressTextView tb_force_login = (PressTextView) _$_findCachedViewById(R.id.a7p);
            if (tb_force_login != null) {
                tb_force_login.setOnLongClickListener(this.longClickListener);
            }
        }
        // Enlarges the R.id.nn button's touch area inside its R.id.qn parent so it is easier to
        // tap.
        TouchDelegateHelper.getInstance((PressImageView) _$_findCachedViewById(R.id.nn), (LinearLayout) _$_findCachedViewById(R.id.qn)).expandTouchArea(24.0f, 24.0f, 48.0f, 24.0f);
        PressImageView pressImageView = (PressImageView) _$_findCachedViewById(R.id.nn);
        if (pressImageView != null) {
            pressImageView.setOnClickListener(this.clickListener);
        }
        PressTextView pressTextView = (PressTextView) _$_findCachedViewById(R.id.a7p);
        if (pressTextView != null) {
            pressTextView.setOnClickListener(this.clickListener);
        }
        Button btn_next = (Button) _$_findCachedViewById(R.id.d8);
        if (btn_next != null) {
            btn_next.setOnClickListener(this.clickListener);
        }
        PressImageView pressImageView2 = (PressImageView) _$_findCachedViewById(R.id.mb);
        if (pressImageView2 != null) {
            pressImageView2.setOnClickListener(this.clickListener);
        }
        EditText clickableTextInput = (EditText) _$_findCachedViewById(R.id.hh);
        if (clickableTextInput != null) {
            clickableTextInput.setOnClickListener(this.clickListener);
        }
        RelativeLayout rootLayout = (RelativeLayout) _$_findCachedViewById(R.id.ye);
        if (rootLayout != null) {
            rootLayout.setOnTouchListener(this.touchListener);
        }
        PressImageView pressImageView3 = (PressImageView) _$_findCachedViewById(R.id.o_);
        if (pressImageView3 != null) {
            pressImageView3.setOnClickListener(this.clickListener);
        }
        PressImageView pressImageView4 = (PressImageView) _$_findCachedViewById(R.id.oa);
        if (pressImageView4 != null) {
            pressImageView4.setOnClickListener(this.clickListener);
        }
        PressImageView pressImageView5 = (PressImageView) _$_findCachedViewById(R.id.o_);
        if (pressImageView5 != null) {
            TouchDelegateHelper touchHelper = TouchDelegateHelper.getInstance(pressImageView5);
            if (touchHelper != null) {
                touchHelper.expandTouchArea(4.0f, 4.0f, 4.0f, 4.0f);
            }
        }
        PressImageView pressImageView6 = (PressImageView) _$_findCachedViewById(R.id.oa);
        if (pressImageView6 != null) {
            TouchDelegateHelper touchHelper = TouchDelegateHelper.getInstance(pressImageView6);
            if (touchHelper != null) {
                touchHelper.expandTouchArea(4.0f, 4.0f, 4.0f, 4.0f);
            }
        }
        PressTextView pressTextView2 = (PressTextView) _$_findCachedViewById(R.id.aau);
        if (pressTextView2 != null) {
            pressTextView2.setOnClickListener(this.clickListener);
        }
        PressTextView pressTextView3 = (PressTextView) _$_findCachedViewById(R.id.aau);
        if (pressTextView3 != null) {
            TouchDelegateHelper touchHelper = TouchDelegateHelper.getInstance(pressTextView3);
            if (touchHelper != null) {
                touchHelper.expandTouchArea(24.0f, 14.0f, 24.0f, 14.0f);
            }
        }
        PressTextView pressTextView4 = (PressTextView) _$_findCachedViewById(R.id.aaw);
        if (pressTextView4 != null) {
            pressTextView4.setOnClickListener(this.clickListener);
        }
        PressTextView pressTextView5 = (PressTextView) _$_findCachedViewById(R.id.aaw);
        if (pressTextView5 != null) {
            TouchDelegateHelper touchHelper = TouchDelegateHelper.getInstance(pressTextView5);
            if (touchHelper != null) {
                touchHelper.expandTouchArea(24.0f, 14.0f, 24.0f, 14.0f);
            }
        }
        // With Facebook disabled its icon is hidden and the Google icon's layout rules are changed
        // to center it.
        if (!LegendSettingsKt.getCommonSettings().getEnableFb()) {
            ViewUtils.setVisibility((PressImageView) _$_findCachedViewById(R.id.o_), View.GONE);
            PressImageView pressImageView7 = (PressImageView) _$_findCachedViewById(R.id.oa);
            ViewGroup.LayoutParams layoutParams = pressImageView7.getLayoutParams();
            if (!(layoutParams instanceof RelativeLayout.LayoutParams)) {
                layoutParams = null;
            }
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) layoutParams;
            if (layoutParams2 != null) {
                layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
            }
            if (layoutParams2 != null) {
                layoutParams2.addRule(RelativeLayout.ALIGN_LEFT);
            }
        }
        // The same adjustment in reverse: with Google disabled its icon is hidden and the Facebook
        // icon is re-centered.
        if (!LegendSettingsKt.getCommonSettings().getEnableGoogle()) {
            ViewUtils.setVisibility((PressImageView) _$_findCachedViewById(R.id.oa), View.GONE);
            PressImageView pressImageView8 = (PressImageView) _$_findCachedViewById(R.id.o_);
            ViewGroup.LayoutParams layoutParams3 = pressImageView8.getLayoutParams();
            if (!(layoutParams3 instanceof RelativeLayout.LayoutParams)) {
                layoutParams3 = null;
            }
            RelativeLayout.LayoutParams layoutParams22 = (RelativeLayout.LayoutParams) layoutParams3;
            if (layoutParams22 != null) {
                layoutParams22.addRule(RelativeLayout.CENTER_HORIZONTAL);
            }
            if (layoutParams22 != null) {
                layoutParams22.addRule(RelativeLayout.ALIGN_RIGHT);
            }
        }
        // skipToMain is checked first, so with both flags true the target is SKIP_TO_MAIN_PAGE;
        // only BACK_TO_PRE_PAGE uses the other icon.
        if (this.skipToMain) {
            ((PressImageView) _$_findCachedViewById(R.id.nn)).setImageResource(R.drawable.qi);
            this.backTarget = PhoneRegionHelper.BackTarget.SKIP_TO_MAIN_PAGE;
        } else if (this.backToPrePage) {
            ((PressImageView) _$_findCachedViewById(R.id.nn)).setImageResource(R.drawable.bv);
            this.backTarget = PhoneRegionHelper.BackTarget.BACK_TO_PRE_PAGE;
        } else {
            ((PressImageView) _$_findCachedViewById(R.id.nn)).setImageResource(R.drawable.qi);
            this.backTarget = PhoneRegionHelper.BackTarget.BACK_TO_PRE_FRAGMENT;
        }
        ((PressTextView) _$_findCachedViewById(R.id.a7p)).setVisibility(View.GONE);
        // Tracking events chain to the parent fragment, or to the activity when there is no
        // parent, but only if that object is a TrackHandler.
        Object parentPage = getParentFragment();
        if (parentPage == null) {
            parentPage = getActivity();
        }
        if (!(parentPage instanceof TrackHandler)) {
            parentPage = null;
        }
        TrackHandler trackHandler = (TrackHandler) parentPage;
        if (trackHandler != null) {
            setNextHandler(trackHandler);
        }
        ILoginService service = (ILoginService) ServiceRegistry.getService(ILoginService.class);
        // An unfinished login flow resets the stored login step counter to 0 each time this screen
        // is set up.
        if (!service.isLoginStepFinished()) {
            AccountStore.INSTANCE.setLoginSteps(0);
        }
    }

    /**
     * Creates the login_main_tab page info on first request and returns the same object
     * afterwards.
     */
    @Override
    public PageInfo getPageInfo() {
        if (getCurPageInfo() == null) {
            setCurPageInfo(PageInfo.create("login_main_tab"));
        }
        return getCurPageInfo();
    }

    /**
     * Drops both provider handles and the view cache, so lookups after the view is rebuilt cannot
     * return views from the destroyed hierarchy.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.facebookLoginRequest = null;
        this.googleLoginRequest = null;
        _$_clearFindViewByIdCache();
    }

    /**
     * Leaving the screen always hides the keyboard and any loading spinner.
     */
    @Override
    public void onStop() {
        super.onStop();
        KeyboardUtils.hideKeyboardFromActivity(getActivity());
        Logger.i("account-LoginRequestOtpFragment", "onStop");
        hideLoading();
    }

    /**
     * Maps view IDs to looked-up views; created lazily by the first lookup.
     */
    public HashMap cachedViews;

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.cachedViews;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns a cached view when there is one; otherwise searches the current root view and caches
     * the result. With no root view yet it returns null and caches nothing, and a null search
     * result is stored but looked up again next time.
     */
    @Override
    public View _$_findCachedViewById(int i) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }
        View view = (View) this.cachedViews.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        View view3 = view2.findViewById(i);
        this.cachedViews.put(Integer.valueOf(i), view3);
        return view3;
    }
}
