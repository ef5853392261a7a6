/*
 * Drives the phone-code and third-party login screens. It checks input, sends login or
 * phone-binding codes through SendCodeHelper and PhoneBindingApi, and turns each callback into one
 * onSendCodeResult call on the view, together with duration monitoring and send_sms or
 * send_sms_error tracking. A successful Google or Facebook sign-in writes the user into
 * AccountStore, UserContext, the database and the in-memory user. It then runs a check-in request
 * whose result LoginCheckInConsumer passes back to finishLogin or goHome. The smsScene field picks
 * the sms_type that both tracking methods report.
 */
package account.login.verify;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import app.homework.solve.R;

import account.login.callback.SendCodeHelper;
import account.model.UserInfo;
import account.sdk.ChannelProvider;
import account.sdk.binding.api.PhoneBindingApi;
import account.sdk.binding.api.callback.BindingCodeCallback;
import account.sdk.binding.data.BindingCodeData;
import account.sdk.callback.LoginCallback;
import account.sdk.impl.LoginResultImpl;
import account.sdk.result.BaseResult;
import account.sdk.result.ErrorResult;
import account.sdk.result.LoginResult;
import account.sdk.thirdparty.ThirdPartyLogin;
import account.session.AccountStore;
import app.main.common.base.UserContext;
import app.account.repository.UserRepository;
import app.base.BaseApplication;
import app.common.result.ExecutorHub;
import app.database.DatabaseManager;
import app.login.otp.LoginRequestOtpFragment;
import app.monitor.report.EventDispatcher;
import app.toast.ToastUtils;
import app.util.NetworkUtils;
import app.router.RouteBuilder;

import com.bytedance.common.utility.Logger;
import com.welsato.h.service.proto.Pb_In_Service;
import com.welsato.h.user.proto.PB_User$UserCheckInReq;
import com.fenrozo.business.account.login.page.LoginActivity;
import com.fenrozo.business.account.login.service.LoginServiceImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.json.JSONObject;

import tracking.page.TrackEvent;
import tracking.page.TrackHandler;
import tracking.report.EventReporter;

/**
 * 验证码登录流程的 Presenter：发送登录验证码、第三方登录、发送绑定手机验证码。
 */
public final class LoginOtpPresenter {
    /**
     * The view is also checked at runtime for being a LoginRequestOtpFragment, a Fragment or a
     * TrackHandler. Tracking attribution, page-leave logging and activity finishing only happen
     * for the matching type.
     */
    public final LoginOtpView view;
    /**
     * Public and not final, so another SendCodeHelper can be assigned. Each sendCode call, and its
     * getCodeType callback, uses the instance that is set at that moment.
     */
    public SendCodeHelper otpSender = new SendCodeHelper();
    /**
     * Scene string read by reportSmsSent and reportSmsError. The empty default matches no case, so
     * it is tracked as sms_type_login.
     */
    public String smsScene = "";
    /**
     * Passed unchanged to PhoneBindingApi.sendBindingCode; it stays empty until assigned.
     */
    public String verifyToken = "";

    public LoginOtpPresenter(LoginOtpView view) {
        this.view = view;
    }

    /** 发送 OTP 验证码。 */
    public final void sendCode(final Activity activity, String phoneNumber) {
        // Checks run in this order: null activity, then network, then empty number. Each failure
        // tracks send_sms_error (codes -2, -1 and -2) and returns before any send_sms event or
        // loading state.
        if (activity == null) {
            reportSmsError(-2, "activity null", this.smsScene);
            return;
        }
        if (!NetworkUtils.isNetworkConnected(activity.getApplicationContext())) {
            String hint = BaseApplication.Companion.getInstance().getString(R.string.e_);
            if (this.view instanceof TrackHandler) {
                EventReporter.report((TrackHandler) this.view, TrackEvent.create("network_fail"));
            }
            this.view.showError(hint);
            reportSmsError(-1, hint, this.smsScene);
            return;
        }
        // phoneNumber must be non-null, since length() is called on it. Only the empty string is
        // rejected; no other format check is made.
        if (phoneNumber.length() == 0) {
            Logger.i("account-LoginRequestOtpPresenter", "sendCode failed, data invalid");
            this.view.onSendCodeResult(false, null, BaseApplication.Companion.getInstance().getString(R.string.d4));
            reportSmsError(-2, "phoneNumber invalid", this.smsScene);
            return;
        }

        Logger.i("account-LoginRequestOtpPresenter", "sendVerificationCode, phoneNumber: " + phoneNumber);
        // send_sms is tracked with is_retake 0 before loading is shown, so each request that
        // passes the checks is counted once, whatever its outcome.
        reportSmsSent(false, this.smsScene);
        this.view.showLoading();
        // Captured once per call, and each callback subtracts it to get the send duration in
        // milliseconds. For example, a reply 850 ms later is monitored as duration 850.
        final long startTime = System.currentTimeMillis();

        this.otpSender.sendCode(activity, phoneNumber, new SendCodeHelper.SendCodeListener() {
            @Override
            public void onSendSuccess() {
                // JSONObject.put declares JSONException, which this listener method cannot throw,
                // so the exception is passed on unchanged through rethrow.
                try {
                    Logger.i("account-LoginRequestOtpPresenter", "sendCode success");
                    long elapsed = System.currentTimeMillis() - startTime;
                    Logger.d("account-MonitorHelper", "monitorCodeSend, isSuccess:true, duration:" + elapsed);
                    JSONObject duration = new JSONObject();
                    duration.put("duration", elapsed);
                    // The same monitor event uses status 1 for success and 0 for failure. Both
                    // carry the measured duration and an empty extra object.
                    EventDispatcher.monitorStatusAndDuration("account_verify_code_send", 1, duration, new JSONObject());
                    LoginOtpPresenter.this.view.onSendCodeResult(true, null,
                            BaseApplication.Companion.getInstance().getString(R.string.d5));
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            @Override
            public void onCaptchaRequired() {
                // Nothing is monitored or tracked on this path. The view only gets success=false,
                // no error code, and the R.string.d4 text also used as the empty-message fallback.
                Logger.i("account-LoginRequestOtpPresenter", "sendCode failed, onNeedCaptcha");
                LoginOtpPresenter.this.view.onSendCodeResult(false, null,
                        BaseApplication.Companion.getInstance().getString(R.string.d4));
            }

            @Override
            public void onSendFailed(String msg, int errorCode) {
                try {
                    Logger.i("account-LoginRequestOtpPresenter", "sendCode failed, " + msg + ", " + errorCode);
                    long elapsed = System.currentTimeMillis() - startTime;
                    Logger.d("account-MonitorHelper", "monitorCodeSend, isSuccess:false, duration:" + elapsed);
                    JSONObject duration = new JSONObject();
                    duration.put("duration", elapsed);
                    EventDispatcher.monitorStatusAndDuration("account_verify_code_send", 0, duration, new JSONObject());
                    // The error is tracked before the 1206 check, so even the 1206 case below
                    // appears in send_sms_error.
                    LoginOtpPresenter.this.reportSmsError(errorCode, msg, LoginOtpPresenter.this.smsScene);
                    // Error code 1206 reaches the view as success=true with the success text
                    // R.string.d5. The code is still passed, so the view can tell it apart from a
                    // plain success.
                    if (errorCode == 1206) {
                        LoginOtpPresenter.this.view.onSendCodeResult(true, errorCode,
                                BaseApplication.Companion.getInstance().getString(R.string.d5));
                        return;
                    }
                    // Server text is used when present; null or empty text falls back to
                    // R.string.d4. For example, msg "" with code 5 gives onSendCodeResult(false,
                    // 5, d4 text).
                    String displayMsg = (msg == null || msg.length() == 0)
                            ? BaseApplication.Companion.getInstance().getString(R.string.d4) : msg;
                    LoginOtpPresenter.this.view.onSendCodeResult(false, errorCode, displayMsg);
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            @Override
            public int getCodeType() {
                // The code type is worked out on each call from the current channel, through the
                // same otpSender that is sending.
                String channel = ChannelProvider.getChannel();
                return LoginOtpPresenter.this.otpSender.codeType(channel);
            }
        });
    }

    /** Google（type 0）/ Facebook 第三方登录。 */
    public final void loginWithThirdParty(String token, int type, final long startTime) {
        // Copied into a final local so the anonymous callback can read it. 0 means Google and any
        // other value means Facebook.
        final int loginType = type;
        ThirdPartyLogin.login(
                BaseApplication.Companion.getInstance(),
                token,
                new LoginCallback() {
                    @Override
                    public void onFailure(BaseResult baseResult, int code) {
                        LoginResultImpl resultImpl = (LoginResultImpl) baseResult;
                        // A failed sign-in only shows the R.string.e5 toast. It is not monitored
                        // or tracked, and the view is not told.
                        ToastUtils.showWithAppContext(EventReporter.getString(R.string.e5));
                    }

                    @Override
                    public void onSuccess(BaseResult baseResult) {
                        LoginResult loginResult = (LoginResultImpl) baseResult;
                        // Both the result and its userInfo must be non-null; otherwise the success
                        // callback does nothing, not even a toast.
                        if (loginResult != null) {
                            UserInfo userInfo = loginResult.userInfo;
                            if (userInfo != null) {
                                LoginOtpPresenter.this.onThirdPartyLoginSuccess(userInfo, startTime, loginType);
                                // The toast comes after onThirdPartyLoginSuccess, which only
                                // subscribes to check-in, so it shows before the check-in result
                                // arrives.
                                ToastUtils.showWithAppContext(EventReporter.getString(R.string.d7));
                            }
                        }
                    }
                }).execute();
    }

    /**
     * startTime is the caller's clock value from when sign-in began, so the monitored duration
     * covers the whole sign-in. For example, start 1000 and now 4200 gives 3200 ms.
     */
    public final void onThirdPartyLoginSuccess(UserInfo userInfo, long startTime, int loginType) {
        try {
            long elapsed = System.currentTimeMillis() - startTime;
            // Monitoring runs before the null check, so a null userInfo is still recorded as a
            // success with its duration.
            String eventName = (loginType == 0) ? "event_account_verify_google_login" : "event_account_verify_fb_login";
            Logger.d("account-MonitorHelper", "monitorEventDuration " + eventName + ", isSuccess:true, duration:" + elapsed);
            JSONObject duration = new JSONObject();
            duration.put("duration", elapsed);
            EventDispatcher.monitorStatusAndDuration(eventName, 1, duration, new JSONObject());
            if (userInfo != null) {
                // Account store, user context and database all move to the new user id before
                // check-in starts.
                AccountStore.INSTANCE.setLogin(true);
                AccountStore.INSTANCE.setTelecomCode(String.valueOf(userInfo.telecomCode));
                AccountStore.INSTANCE.setMobile(userInfo.mobile);
                AccountStore.INSTANCE.setUserClass(userInfo.userClass);
                AccountStore.INSTANCE.setUserId(userInfo.userId);
                AccountStore.INSTANCE.setSessionKey(userInfo.sessionKey);
                // The email skips the AccountStore setters and is written straight to its
                // key-value store under "email".
                AccountStore.INSTANCE.getSp().keva.storeString("email", userInfo.email);
                UserContext.current = AccountStore.INSTANCE.getUserId();
                // The database is reopened under the user id as text; for example, id 42 gives
                // "42".
                DatabaseManager.companion.deleteAndOpen(String.valueOf(userInfo.userId));
                UserRepository.shared.getMemUser().phone = userInfo.mobile;

                // retry(2) resubscribes up to twice after an error, so the request is tried at
                // most three times. The call itself runs on the network scheduler. Because of
                // observeOn, the flatMap step and both consumers run on the Android main thread.
                Pb_In_Service.userCheckInRxJava(new PB_User$UserCheckInReq())
                        .retry(2L)
                        .subscribeOn(ExecutorHub.INSTANCE.getNetworkScheduler())
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap(new LoginCheckInFunction(userInfo))
                        .subscribe(new LoginCheckInConsumer(this), new CheckInErrorConsumer());
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /** 修改绑定手机 / 验证手机：发送绑定验证码。 */
    public final void sendChangePhoneCode(String verifyPhone, Context context, int scene) {
        // The scene argument goes only to the binding request; tracking still uses the smsScene
        // field.
        Logger.i("account-LoginRequestOtpPresenter", "sendChangePhoneCode, phoneNumber: " + verifyPhone + " ^ " + scene);
        final long st = System.currentTimeMillis();
        this.reportSmsSent(false, this.smsScene);
        // Unlike sendCode, there is no null, network or empty-number check here and no loading
        // call before sending. The verifyToken field is sent with the request.
        PhoneBindingApi.sendBindingCode(context, verifyPhone, "", scene, 0, this.verifyToken, 1, 0, new BindingCodeCallback() {
            @Override
            public void onSuccess(ErrorResult<BindingCodeData> result) {
                try {
                    Logger.i("account-LoginRequestOtpPresenter", "sendChangePhoneCode success");
                    long elapsed = System.currentTimeMillis() - st;
                    Logger.d("account-MonitorHelper",
                            "monitorEventDuration event_account_binding_code_send, isSuccess:true, duration:" + elapsed);
                    JSONObject duration = new JSONObject();
                    duration.put("duration", elapsed);
                    EventDispatcher.monitorStatusAndDuration("event_account_binding_code_send", 1, duration, new JSONObject());
                    LoginOtpPresenter.this.view.onSendCodeResult(true, null, BaseApplication.Companion.getInstance().getString(R.string.d5));
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            @Override
            public void onCaptcha(BaseResult baseResult, String captchaToken) {
                BaseResult result = (ErrorResult) baseResult;
                Logger.i("account-LoginRequestOtpPresenter", "sendCode failed, onNeedCaptcha");
                // The error code is passed on only when the result is non-null; otherwise the view
                // gets null.
                LoginOtpPresenter.this.view.onSendCodeResult(false, result != null ? Integer.valueOf(result.errorCode) : null,
                        BaseApplication.Companion.getInstance().getString(R.string.d4));
            }

            @Override
            public void onError(ErrorResult<BindingCodeData> result, int errorCode) {
                // Failures here feed send_sms_error only. Unlike onSuccess, they are not sent to
                // the duration monitor.
                Logger.i("account-LoginRequestOtpPresenter", "sendChangePhoneCode failed, error:" + errorCode
                        + ", errorMsg:" + (result != null ? result.errorMsg : null));
                LoginOtpPresenter.this.reportSmsError(errorCode, result != null ? result.errorMsg : null, LoginOtpPresenter.this.smsScene);
                // Codes are matched in a fixed order. 1001 gets R.string.a_, 1206 is shown as
                // success with d5, and 1039 fails with an empty message. Any other code falls
                // through to the server text or d4.
                if (errorCode == 1001) {
                    LoginOtpPresenter.this.view.onSendCodeResult(false, errorCode,
                            BaseApplication.Companion.getInstance().getString(R.string.a_));
                    return;
                }
                if (errorCode == 1206) {
                    LoginOtpPresenter.this.view.onSendCodeResult(true, errorCode,
                            BaseApplication.Companion.getInstance().getString(R.string.d5));
                    return;
                }
                if (errorCode == 1039) {
                    LoginOtpPresenter.this.view.onSendCodeResult(false, errorCode, "");
                    return;
                }
                String displayMsg = BaseApplication.Companion.getInstance().getString(R.string.d4);
                // Example: code 1500 with errorMsg "" keeps the d4 text, while errorMsg "x"
                // replaces it.
                if (!(result == null || result.errorMsg == null || result.errorMsg.length() == 0)) {
                    displayMsg = result.errorMsg;
                }
                LoginOtpPresenter.this.view.onSendCodeResult(false, errorCode, displayMsg);
            }
        }).execute();
    }

    /** 登录完成后：结束登录页，或回首页。 */
    public final void resumeLogin() {
        // Routes the same way as LoginCheckInConsumer, but a pending login is finished with
        // completed=false, so markLoginSuccess is not called.
        if (LoginServiceImpl.Companion.isLoginPending()) {
            finishLogin(false);
        } else {
            goHome();
        }
    }

    /**
     * Maps the scene to an sms_type. "change_phone", "verify_phone" and "bind_new_phone" each have
     * their own type; null or any other string, including the empty default, is reported as
     * sms_type_login. A null reason is sent as "".
     */
    public final void reportSmsError(int errorCode, String reason, String scene) {
        String smsType = "sms_type_login";
        if (scene != null) {
            switch (scene) {
                case "change_phone":
                    smsType = "sms_type_change";
                    break;
                case "verify_phone":
                    smsType = "sms_type_verify";
                    break;
                case "bind_new_phone":
                    smsType = "sms_type_binding";
                    break;
            }
        }
        TrackEvent event = TrackEvent.create("send_sms_error");
        event.putInt("error_code", errorCode);
        event.putString("error_info", reason != null ? reason : "");
        event.putString("sms_type", smsType);
        // The event is attributed to the view only when it is a LoginRequestOtpFragment; otherwise
        // the reporter receives null.
        EventReporter.report(this.view instanceof LoginRequestOtpFragment ? (LoginRequestOtpFragment) this.view : null, event);
    }

    /**
     * Works without a LoginActivity: page-leave logging, success marking and finishing are each
     * skipped when their target is missing, while the pending flag is cleared in every case.
     */
    public final void finishLogin(boolean completed) {
        if (this.view instanceof LoginRequestOtpFragment) {
            ((LoginRequestOtpFragment) this.view).logPageLeave();
        }
        // Resolved only when the view is a Fragment attached to a LoginActivity; a view hosted
        // anywhere else gives null.
        LoginActivity loginActivity = (this.view instanceof Fragment
                && ((Fragment) this.view).getActivity() instanceof LoginActivity)
                ? (LoginActivity) ((Fragment) this.view).getActivity() : null;
        if (completed && loginActivity != null) {
            loginActivity.markLoginSuccess();
        }
        if (loginActivity != null) {
            loginActivity.finish();
        }
        // Cleared after the activity is asked to finish, whether or not one was found.
        LoginServiceImpl.Companion.setLoginPending(false);
    }

    /**
     * Reports that the user asked to reactivate an account being deleted, after a Google (loginWay
     * 0) or Facebook (1) sign-in answered 1075 with hint. Reactivation needs the account service,
     * which is not available here, so it is reported as a failed login of that way.
     */
    public final void reportReactivation(String hint, int loginWay, long startTime) {
        // Any loginWay other than 0 is labelled facebook. A null hint is sent as "", and duration
        // is the current time minus startTime.
        TrackEvent event = TrackEvent.create("login_fail");
        event.putString("login_way", loginWay == 0 ? "google" : "facebook");
        event.putString("login_error_code", hint != null ? hint : "");
        event.putLong("duration", System.currentTimeMillis() - startTime);
        EventReporter.report(this.view instanceof LoginRequestOtpFragment ? (LoginRequestOtpFragment) this.view : null, event);
    }

    /**
     * Uses the same scene-to-sms_type mapping as reportSmsError. is_retake is 1 or 0 from the
     * flag, and both calls in this class pass false.
     */
    public final void reportSmsSent(boolean isRetake, String scene) {
        String smsType = "sms_type_login";
        if (scene != null) {
            switch (scene) {
                case "change_phone":
                    smsType = "sms_type_change";
                    break;
                case "verify_phone":
                    smsType = "sms_type_verify";
                    break;
                case "bind_new_phone":
                    smsType = "sms_type_binding";
                    break;
            }
        }
        TrackEvent event = TrackEvent.create("send_sms");
        if (isRetake) {
            event.putInt("is_retake", 1);
        } else {
            event.putInt("is_retake", 0);
        }
        event.putString("sms_type", smsType);
        EventReporter.report(this.view instanceof LoginRequestOtpFragment ? (LoginRequestOtpFragment) this.view : null, event);
    }

    public final void goHome() {
        if (this.view instanceof LoginRequestOtpFragment) {
            ((LoginRequestOtpFragment) this.view).logPageLeave();
        }
        // Home is opened from the application context rather than the fragment's activity. That
        // activity is then finished if the view is an attached Fragment.
        RouteBuilder.createHolder(BaseApplication.Companion.getInstance(), "//home/home_main").open();
        Fragment fragment = this.view instanceof Fragment
                ? (Fragment) this.view : null;
        Activity activity = null;
        if (fragment != null) {
            activity = fragment.getActivity();
        }
        if (activity != null) {
            activity.finish();
        }
    }

    // 不声明地重新抛出受检异常（如 JSONObject.put 的 JSONException）。
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any Throwable, checked or not, leaves here
        // unchanged. The RuntimeException return type lets callers write throw rethrow(...), which
        // the compiler treats as ending the block.
        throw (T) thrown;
    }
}
