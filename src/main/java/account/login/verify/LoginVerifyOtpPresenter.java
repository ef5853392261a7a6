/*
 * Runs the SMS one-time-code screen of the phone login and phone-binding flows for a
 * LoginFlowView. Callers first set the phone number, telecom code, scene and binding ticket
 * through setArguments$default. doOnResendCode and onResendComplete restart a per-second
 * countdown, and a resend sends either a login code through SendCodeHelper or a binding code.
 * handleVerifyingCode dispatches the typed code by scene. The callbacks built in the constructor
 * update the view, time requests through the shared start-time fields and, on login success, store
 * the account and run a server check-in. goNextPage then closes the login page or opens home.
 */
package account.login.verify;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.base.BaseApplication;
import app.base.page.StartupTimer;
import app.common.result.ExecutorHub;
import app.database.DatabaseManager;
import app.homework.solve.R;
import app.login.otp.VerifyOtpFragment;
import tracking.report.EventReporter;
import app.toast.ToastUtils;
import app.util.AppUtils;

import account.login.callback.SendCodeHelper;
import account.login.callback.SmsRetrieverWrapper;
import account.login.dialog.BindingCodeDialog;
import account.session.AccountStore;

import com.bytedance.common.utility.Logger;
import com.welsato.h.service.proto.Pb_In_Service;
import com.welsato.h.user.proto.PB_User$UserCheckInReq;
import com.fenrozo.business.account.login.page.LoginActivity;
import com.fenrozo.business.account.login.service.LoginServiceImpl;
import passport.impl.AccountApiImpl;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableIntervalRange;
import io.reactivex.schedulers.Schedulers;

import kotlin.Lazy;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.json.JSONException;
import org.json.JSONObject;

import tracking.page.TrackEvent;
import tracking.page.TrackHandler;
import kotlin.LazyKt;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Login verify otp code presenter
 *
 */
public final class LoginVerifyOtpPresenter {

    /**
     * Kotlin property references of the three lazy fields, in the order the static initializer
     * fills them: 0 requestPath, 1 sendCodeHelper, 2 accountApi.
     */
    public static final KProperty[] PROPERTIES;

    // view
    public final LoginFlowView view;
    // 手机号
    public String phoneNumber;
    // 运营商代码
    public String telecomCode;
    // 国家代码
    public String countryCode;
    // 场景值
    public String scene;
    // bindingTicket
    public String bindingTicket;

    /** The code the user entered last. */
    public String verificationCode;
    /**
     * Built in the constructor. Its overrides report timing, update the view and, on success,
     * store the account through handleLoginResult.
     */
    public f.b.f0.a.i.b.g.c loginCallback;
    /**
     * Passed to SendCodeHelper.sendCode by sendVerificationCode. Each send outcome ends in
     * view.onSmsCodeSent.
     */
    public SendCodeHelper.SendCodeListener sendCodeCallback;

    /**
     * Current countdown. startCountdown disposes the previous one through cancelCountdown before
     * replacing it, so old ticks stop reaching showStep.
     */
    public Disposable countdownSubscription;
    /**
     * Login start in milliseconds, where 0 means there is nothing to time. The login callbacks
     * report a duration only while it is nonzero and then reset it to 0, so each start is measured
     * once.
     */
    public long loginStartTime;
    /**
     * Set by sendVerificationCode right before the send. onSendSuccess and onSendFailed report
     * from it and reset it to 0; onCaptchaRequired leaves it unchanged.
     */
    public long sendCodeStartTime;
    /**
     * Filled from result.j.g when login fails with error 1075. verifyOtpCode sends it and clears
     * it only in its success override, so a failed call keeps it for another try.
     */
    public String captchaToken;


    /**
     * Kotlin lazy: ClientFactory runs on the first getRequestPath call and the value is cached.
     * The path feeds SendCodeHelper.codeType.
     */
    public final Lazy requestPath$delegate = LazyKt.lazy(ClientFactory.INSTANCE);
    //处理发送短信接口
    public final Lazy sendCodeHelper$delegate = LazyKt.lazy(SendCodeHelperFactory.INSTANCE);
    /**
     * Built lazily by ContextHelperFactory; handleVerifyingCode casts the cached value to
     * AccountApiImpl.
     */
    public final Lazy accountApi$delegate = LazyKt.lazy(ContextHelperFactory.INSTANCE);

    public LoginVerifyOtpPresenter(LoginFlowView view) {
        this.view = view;

        // Empty strings rather than null, so phoneNumber.length() in sendVerificationCode is safe
        // to call before setArguments runs.
        this.phoneNumber = "";
        this.telecomCode = "";
        this.countryCode = "";
        this.scene = "";
        this.bindingTicket = "";

        // An inner SmsLoginCallback, so its overrides read and reset this presenter's
        // loginStartTime and captchaToken directly.
        this.loginCallback = new SmsLoginCallback() {
            // Reports the metric with status 1 if a start was recorded, tells the view, and only
            // then stores the account and starts the check-in.
            @Override
            public void e(f.b.f0.a.e.f.d<f.b.f0.a.i.a.f_2> result) {
                Logger.i("account-LoginVerifyOtpPresenter", "login success");
                //验证登录成功时间
                if (loginStartTime != 0) {
                    long duration = System.currentTimeMillis() - loginStartTime;
                    Logger.d("account-MonitorHelper",
                            "monitorCodeLogin, isSuccess:" + true + ", duration:" + duration);
                    JSONObject metric = new JSONObject();
                    try {
                        metric.put("duration", duration);
                        JSONObject category = new JSONObject();
                        // Sends the duration under the verify event with 1 and an empty category
                        // object; the error override sends 0 for the same event.
                        f.b.c.c.a("account_verify_code_verify", 1, metric,
                                category);
                    } catch (JSONException e) {
                        // rethrow lets the checked JSONException leave this method, which declares
                        // none, without wrapping it.
                        throw rethrow(e);
                    }
                    // Reset, so a later callback for the same start does not report a second
                    // duration.
                    loginStartTime = 0;
                }

                //验证登录成功
                view.onLoginResult(true, null
                        , BaseApplication.Companion.getInstance().getString(R.string.d7));
                handleLoginResult(result);
            }

            // The cast assumes the object is the same f.b.f0.a.e.f.d type the other overrides
            // receive. The view gets a failure carrying result.d as its code.
            @Override
            public void a(f.b.f0.a.e.f.b s, String s2) {
                f.b.f0.a.e.f.d<f.b.f0.a.i.a.f_2> result = (f.b.f0.a.e.f.d<f.b.f0.a.i.a.f_2>) s;
                Logger.i("account-LoginVerifyOtpPresenter", "login, onNeedCaptcha");
                view.onLoginResult(false, result.d
                        , BaseApplication.Companion.getInstance().getString(R.string.cq));
                // The dialog opens on the host activity, which is null when the view is not a
                // Fragment. Here `this` is the anonymous callback, not the presenter, so
                // LoginCodeSubmitListener receives the callback.
                BindingCodeDialog.showDialog(view instanceof Fragment ? ((Fragment) view).getActivity() : null
                        , s2, result.f, getSendCodeHelper().codeType(getRequestPath())
                        , new LoginCodeSubmitListener(this));
            }

            @Override
            public void a(f.b.f0.a.e.f.d<f.b.f0.a.i.a.f_2> result, int error) {
                Logger.i("account-LoginVerifyOtpPresenter", "login failed, onError, "
                        + (result.j != null ? result.j.c : null) + ", " + error);
                // Error 1075 is handled apart. The result.j.g value is kept, loading is hidden,
                // and the method returns before any timing, view result or failure report, leaving
                // loginStartTime set.
                if (error == 1075) {
                    captchaToken = result.j != null ? result.j.g : null;
                    view.hideLoading();
                    return;
                }
                //验证登录失败时间
                if (loginStartTime != 0) {
                    long duration = System.currentTimeMillis() - loginStartTime;
                    Logger.d("account-MonitorHelper",
                            "monitorCodeLogin, isSuccess:" + false + ", duration:" + duration);
                    JSONObject metric = new JSONObject();
                    try {
                        metric.put("duration", duration);
                        JSONObject category = new JSONObject();
                        f.b.c.c.a("account_verify_code_verify", 0, metric,
                                category);
                    } catch (JSONException e) {
                        throw rethrow(e);
                    }
                    loginStartTime = 0;
                }
                // Falls back to string cq when result.j or its c value is null; for example, a
                // null j yields the cq text together with the given error code.
                String errMsg = result.j == null || result.j.c == null ? BaseApplication.Companion.getInstance().getString(R.string.cq) : result.j.c;
                view.onLoginResult(false, error, errMsg);
                // All other errors send two reports: sms_verify_fail with -2 for the current
                // scene, and login_fail with way "phone" and the error code.
                reportSmsVerifyFail(-2, LoginVerifyOtpPresenter.this.scene);
                reportLoginFail("phone", error);
            }
        };

        this.sendCodeCallback = new SendCodeHelper.SendCodeListener() {
            @Override
            public void onCaptchaRequired() {
                Logger.i("account-LoginVerifyOtpPresenter", "sendCode failed, onNeedCaptcha");
                view.onSmsCodeSent(false, BaseApplication.Companion.getInstance().getString(R.string.d4));
            }

            @Override
            public void onSendSuccess() {
                Logger.i("account-LoginVerifyOtpPresenter", "sendCode success");
                if (sendCodeStartTime != 0) {
                    long duration = System.currentTimeMillis() - sendCodeStartTime;
                    Logger.d("account-MonitorHelper",
                            "monitorCodeSend, isSuccess:" + true + ", duration:" + duration);
                    JSONObject metric = new JSONObject();
                    try {
                        metric.put("duration", duration);
                        JSONObject category = new JSONObject();
                        // Send timings use their own event name, 1 here and 0 in onSendFailed.
                        f.b.c.c.a("account_verify_code_send", 1, metric,
                                category);
                    } catch (JSONException e) {
                        throw rethrow(e);
                    }
                    sendCodeStartTime = 0;
                }
                view.onSmsCodeSent(true, BaseApplication.Companion.getInstance().getString(R.string.d5));
            }

            @Override
            public void onSendFailed(String s, int error) {
                // The error code is only logged; the view receives just the fixed d4 text.
                Logger.i("account-LoginVerifyOtpPresenter", "sendCode failed, " + s + ", errorCode:" + error);
                //发送验证码失败时间
                if (sendCodeStartTime != 0) {
                    long duration = System.currentTimeMillis() - sendCodeStartTime;
                    Logger.d("account-MonitorHelper",
                            "monitorCodeSend, isSuccess:" + false + ", duration:" + duration);
                    JSONObject metric = new JSONObject();
                    try {
                        metric.put("duration", duration);
                        JSONObject category = new JSONObject();
                        f.b.c.c.a("account_verify_code_send", 0, metric,
                                category);
                    } catch (JSONException e) {
                        throw rethrow(e);
                    }
                    sendCodeStartTime = 0;
                }
                view.onSmsCodeSent(false, BaseApplication.Companion.getInstance().getString(R.string.d4));
            }

            @Override
            public int getCodeType() {
                // Recomputed on each call from the cached request path, so it matches the type
                // given to BindingCodeDialog.
                return getSendCodeHelper().codeType(getRequestPath());
            }
        };
    }

    /**
     * Set arguments
     *
     * @param phoneNumber 手机号码
     * @param telecomCode 运营商代码
     * @param scene       工作场景（默认值：空）
     * @param ticket      bindingTicket
     */
    public static void setArguments$default(LoginVerifyOtpPresenter loginVerifyOtpPresenter, String phoneNumber, String telecomCode, String scene, String ticket, int mask) {
        // Bit 4 replaces scene and bit 8 replaces ticket with "", whatever was passed; for
        // example, mask 12 (4 + 8) ignores both. No other bit is read, and countryCode is never
        // touched.
        if ((mask & 4) != 0) {
            scene = "";
        }
        if ((mask & 8) != 0) {
            ticket = "";
        }
        //手机登录Phone
        loginVerifyOtpPresenter.phoneNumber = phoneNumber;
        //运营商Code
        loginVerifyOtpPresenter.telecomCode = telecomCode;
        //场景值：登陆/绑定/修改
        loginVerifyOtpPresenter.scene = scene;
        //绑定ticket
        loginVerifyOtpPresenter.bindingTicket = ticket;
    }

    /** Sets the phone number and the telecom code; scene and ticket become "". */
    public final void setArguments(String phoneNumber, String telecomCode) {
        // 12 selects both defaults, which is why passing null for scene and ticket is harmless.
        setArguments$default(this, phoneNumber, telecomCode, null, null, 12);
    }

    /**
     * Do on resend code
     */
    public final void doOnResendCode() {

        Logger.i("account-LoginVerifyOtpPresenter", "doOnResendCode");
        // Null when the view is not a Fragment; sendBindingCode then reports "activity null" and
        // stops.
        Context context = view instanceof Fragment ? ((Fragment) view).getActivity() : null;
        String scene = this.scene;
        // The hash comparison only narrows the match and equals decides it. In verify_phone the
        // binding code is resent as a retake, without needing a phone number.
        if (scene != null && scene.hashCode() == -270259672 && scene.equals("verify_phone")) {
            startCountdown(60);
            sendBindingCode(context, true);
            return;
        }
        String phoneNumber = this.phoneNumber;
        // Other scenes need a phone number; a null or empty number does nothing, not even the
        // countdown.
        if (phoneNumber == null || phoneNumber.length() == 0) {
            return;
        }

        // The countdown starts before the send, so the view's step counter runs even if the send
        // fails later.
        startCountdown(60);
        sendVerificationCode();
    }

    /**
     * Countdown complete
     */
    public final void onResendComplete() {
        // Sends no code; it only restarts the SMS retriever and the countdown.
        SmsRetrieverWrapper.instance.startSmsRetriever();
        startCountdown(60);
    }

    /**
     * Feeds the remaining seconds to view.showStep once per second. For min = 60 the ticks are
     * 0..59, CountdownMapper turns tick t into 60 - (t + 1), so the view sees 59, 58, ... 0.
     */
    public final void startCountdown(int min) {
        cancelCountdown();
        // Always 60 regardless of min, shown before the first tick arrives one second later.
        view.showStep(60);

        long count = min;
        TimeUnit unit = TimeUnit.SECONDS;
        Scheduler scheduler = Schedulers.computation();
        // A negative min throws only after the old countdown is cancelled and the 60 is already
        // shown.
        if (count < 0L) {
            throw new IllegalArgumentException("count >= 0 required but it was " + count);
        }
        Observable observable;
        // min = 0 gives an empty source that completes after one second without items, so the view
        // keeps the 60.
        if (count == 0L) {
            observable = Observable.empty().delay(1L, unit, scheduler);
        } else {
            ObjectHelper.requireNonNull(unit, "unit is null");
            ObjectHelper.requireNonNull(scheduler, "scheduler is null");
            // Inlined intervalRange: values 0 to count - 1, first after 1 second and then every
            // second, on the computation scheduler.
            observable = RxJavaPlugins.onAssembly(new ObservableIntervalRange(0L, count - 1L + 0L,
                    Math.max(0L, 1L), Math.max(0L, 1L), unit, scheduler));
        }
        // observeOn delivers each tick on the Android main thread, where showStep touches the
        // view.
        Disposable subscription = observable
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new CountdownMapper(min))
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object s) {
                        // CountdownMapper subtracts a long from an int, so each item is a boxed
                        // Long and this cast holds. At 0, showStep(0) is called a second time.
                        Long value = (Long) s;
                        LoginVerifyOtpPresenter.this.view.showStep((int) value.longValue());
                        if (value.longValue() == 0L) {
                            LoginVerifyOtpPresenter.this.view.showStep((int) value.longValue());
                        }
                    }
                });
        countdownSubscription = subscription;
    }

    public final void cancelCountdown() {
        // The field is nulled only when this call disposes it; an already disposed subscription is
        // left in place and skipped.
        if (countdownSubscription != null && !(countdownSubscription).isDisposed()) {
            countdownSubscription.dispose();
            countdownSubscription = null;
        }
    }

    /**
     * Send verification code
     */
    private void sendVerificationCode() {
        Logger.i("account-LoginVerifyOtpPresenter", "sendVerificationCode, phoneNumber:" + this.phoneNumber);
        Activity context = view instanceof Fragment ? ((Fragment) view).getActivity() : null;
        // The network test runs first and gets null when there is no activity. Only after it does
        // a null activity end the method, without any message.
        if (!AppUtils.isNetworkAvailable(context != null ? context.getApplicationContext() : null)) {
            String errorMessage = BaseApplication.Companion.getInstance().getString(R.string.e_);
            if (view instanceof TrackHandler) {
                EventReporter.report((TrackHandler) view, TrackEvent.create("network_fail"));
            }
            view.showError(errorMessage);
            return;
        }
        if (context == null) {
            return;
        }
        String phoneNumber = this.phoneNumber;
        // An empty number fails at once with the d4 text; no request is made and no loading was
        // shown.
        if (phoneNumber.length() == 0) {
            Logger.i("account-LoginVerifyOtpPresenter", "sendCode failed, data invalid");
            view.onSmsCodeSent(false, BaseApplication.Companion.getInstance().getString(R.string.d4));
        } else {
            // Counted as a retake. The start time is taken right before the send, so the duration
            // covers the request only.
            reportSendSms(true, this.scene);
            this.view.showLoading();
            this.sendCodeStartTime = System.currentTimeMillis();
            getSendCodeHelper().sendCode(context, phoneNumber, sendCodeCallback);
        }
    }

    /**
     * Send binding code
     *
     * @param context   Context for widget
     * @param isRetake  is still retake code
     */
    public final void sendBindingCode(Context context, boolean isRetake) {
        // Without a context only send_sms_error -2 "activity null" is reported; the view gets no
        // message.
        if (context == null) {
            reportSendSmsError(-2, "activity null", this.scene);
            return;
        }
        // Loading shows before the network test; on failure showError follows and send_sms_error
        // -1 carries the same text.
        view.showLoading();
        if (!AppUtils.isNetworkAvailable(context.getApplicationContext())) {
            Logger.i("account-LoginVerifyOtpPresenter", "network error");
            String errorMsg = BaseApplication.Companion.getInstance().getString(R.string.e_);
            if (view instanceof TrackHandler) {
                EventReporter.report((TrackHandler) view, TrackEvent.create("network_fail"));
            }
            view.showError(errorMsg);
            reportSendSmsError(-1, errorMsg, this.scene);
            return;
        }

        // 主动重发即retake
        reportSendSms(isRetake, this.scene);

        // A local start time, so binding sends are timed apart from sendCodeStartTime and never
        // touch it.
        final long startTime = System.currentTimeMillis();
        // Passes the context, bindingTicket and the callback below, then calls .b() on the result;
        // every override ends in view.onSmsCodeSent.
        f.b.f0.a.i.b.e.a(context, "", "", 22, 0, bindingTicket
                , 1, 1, new f.b.f0.a.i.b.g.e() {
            @Override
            public void e(f.b.f0.a.e.f.d<f.b.f0.a.i.a.h> bean) {
                Logger.i("account-LoginVerifyOtpPresenter", "sendBindingCode success");

                // Always reported, because startTime was set just above, under
                // event_account_binding_code_send with 1.
                long duration = System.currentTimeMillis() - startTime;
                Logger.d("account-MonitorHelper",
                        "monitorEventDuration event_account_binding_code_send, isSuccess:"
                                + true + ", duration:" + duration);
                JSONObject metric = new JSONObject();
                try {
                    metric.put("duration", duration);

                    JSONObject category = new JSONObject();
                    f.b.c.c.a("event_account_binding_code_send", 1, metric,
                            category);
                } catch (JSONException e) {
                    throw rethrow(e);
                }

                view.onSmsCodeSent(true, BaseApplication.Companion.getInstance().getString(R.string.d5));
            }

            @Override
            public void a(f.b.f0.a.e.f.d<f.b.f0.a.i.a.h> bean, int error) {
                Logger.i("account-LoginVerifyOtpPresenter", "sendBindingCode failed, error:"
                        + error + ", errorMsg:" + (bean == null ? null : bean.f));
                // bean may be null: the report then carries a null message, and the view falls
                // back to d4, as it also does for an empty bean.f.
                reportSendSmsError(error, bean == null ? null : bean.f, scene);
                view.onSmsCodeSent(false,
                        bean == null || TextUtils.isEmpty(bean.f)
                                ? BaseApplication.Companion.getInstance().getString(R.string.d4) : bean.f);
            }

            @Override
            public void a(f.b.f0.a.e.f.b bean, String errorMsg) {
                // Shows only the d4 failure text; nothing is reported.
                Logger.i("account-LoginVerifyOtpPresenter", "sendCode failed, onNeedCaptcha");
                view.onSmsCodeSent(false,
                        BaseApplication.Companion.getInstance().getString(R.string.d4));
            }
        }).b();
    }

    /**
     * Precondition: result.j is non-null, because m and q are read from it without a check.
     */
    public final void handleLoginResult(f.b.f0.a.e.f.d<f.b.f0.a.i.a.f_2> result) {
        String phone = result.j.m;
        //登录信息存储并进行对应的操作
        saveAccountAndCheckIn(phone, result.j.q);
    }

    /**
     * Save account info and check in, then do the other operations
     *
     * @param phone    手机号
     * @param userInfo 用户基础信息
     */
    public final void saveAccountAndCheckIn(String phone, f.q.b.f.a userInfo) {
        // A null telecomCode is stored as "" under telecom_code.
        String code = this.telecomCode;
        if (code == null) {
            code = "";
        }
        AccountStore.INSTANCE.getSp().keva.storeString("telecom_code", code);
        AccountStore.INSTANCE.getSp().keva.storeString("mobile", phone);
        // These values reach AccountStore synchronously before the check-in. That lets goNextPage,
        // which verifyOtpCode calls right after, read the new user class.
        AccountStore.INSTANCE.setUserClass(userInfo.f);
        AccountStore.INSTANCE.setUserId(userInfo.a);
        AccountStore.INSTANCE.setSessionKey(userInfo.sessionKey);
        // Gets the user id as text; for example, id 42 is passed as "42".
        DatabaseManager.companion.deleteAndOpen(String.valueOf(userInfo.a));
        StartupTimer.startTime = AccountStore.INSTANCE.getUserId();
        // retry(2) resubscribes on error up to twice more, giving at most three attempts. The call
        // runs on the IO scheduler, is mapped through UserCheckInMapper on the main thread, and
        // ends in LoginSaveSuccessConsumer or LoginSaveErrorConsumer.
        Pb_In_Service.userCheckInRxJava(new PB_User$UserCheckInReq())
                .retry(2L)
                .subscribeOn(ExecutorHub.INSTANCE.getIoScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new UserCheckInMapper(this, userInfo))
                .subscribe(new LoginSaveSuccessConsumer(), new LoginSaveErrorConsumer());
    }

    /**
     * Maps the scene to sms_type: verify_phone gives sms_type_verify, change_phone gives
     * sms_type_change, bind_new_phone gives sms_type_binding, and anything else or null gives
     * sms_type_login.
     */
    public final void reportSendSms(boolean isRetake, String scene) {
        String smsSource = "sms_type_login";
        if (scene != null) {
            int hashCode = scene.hashCode();
            if (hashCode != -270259672) {
                if (hashCode != 247279647) {
                    if (hashCode == 1514948749 && scene.equals("bind_new_phone")) {
                        smsSource = "sms_type_binding";
                    }
                } else if (scene.equals("change_phone")) {
                    smsSource = "sms_type_change";
                }
            } else if (scene.equals("verify_phone")) {
                smsSource = "sms_type_verify";
            }
        }
        TrackEvent event = TrackEvent.create("send_sms");
        // retake代表主动重发
        if (isRetake) {
            event.putInt("is_retake", 1);
        } else {
            event.putInt("is_retake", 0);
        }
        event.putString("sms_type", smsSource);
        // The event is tied to the view only when the view is a VerifyOtpFragment; otherwise null
        // is passed.
        EventReporter.report(view instanceof VerifyOtpFragment ? (VerifyOtpFragment) view : null, event);
    }

    public final void reportLoginFail(String loginWay, int errorCode) {
        TrackEvent event = TrackEvent.create("login_fail");
        event.putString("login_way", loginWay);//登陆方式
        event.putInt("login_error_code", errorCode);//错误码
        EventReporter.report(this.view instanceof VerifyOtpFragment ? (VerifyOtpFragment) this.view
                : null, event);
    }

    /**
     * Uses the same scene mapping as reportSendSms; a null message is sent as "" in error_info.
     */
    public final void reportSendSmsError(int errorCode, String errorMsg, String scene) {
        String smsSource = "sms_type_login";
        if (scene != null) {
            int hashCode = scene.hashCode();
            if (hashCode != -270259672) {
                if (hashCode != 247279647) {
                    if (hashCode == 1514948749 && scene.equals("bind_new_phone")) {
                        smsSource = "sms_type_binding";
                    }
                } else if (scene.equals("change_phone")) {
                    smsSource = "sms_type_change";
                }
            } else if (scene.equals("verify_phone")) {
                smsSource = "sms_type_verify";
            }
        }
        TrackEvent trackEvent = TrackEvent.create("send_sms_error");
        trackEvent.putInt("error_code", errorCode);//失败原因ErrorCode
        trackEvent.putString("error_info", errorMsg == null ? "" : errorMsg);//失败信息
        trackEvent.putString("sms_type", smsSource);
        EventReporter.report(this.view instanceof VerifyOtpFragment ? (VerifyOtpFragment) this.view : null, trackEvent);
    }

    /**
     * Uses the verify-step scene names. For example, change_phone_verify gives sms_type_change,
     * while plain change_phone falls to sms_type_login here.
     */
    public final void reportSmsVerifyFail(int errorCode, String scene) {
        String smsType = "sms_type_login";
        if (scene != null) {
            int hc = scene.hashCode();
            if (hc != -1881029479) {
                if (hc != -1268190101) {
                    if (hc == -270259672 && scene.equals("verify_phone")) {
                        smsType = "sms_type_verify";
                    }
                } else if (scene.equals("bind_new_phone_verify")) {
                    smsType = "sms_type_binding";
                }
            } else if (scene.equals("change_phone_verify")) {
                smsType = "sms_type_change";
            }
        }
        TrackEvent event = TrackEvent.create("sms_verify_fail");
        event.putInt("error_code", errorCode);
        event.putString("sms_type", smsType);
        EventReporter.report(this.view instanceof VerifyOtpFragment ? (VerifyOtpFragment) this.view
                : null, event);
    }

    /**
     * Checks the code typed on the SMS-code page of the phone flows: "verify_phone" verifies the
     * current number (BindPhoneVerifyCallback then opens the change form with the ticket),
     * "change_phone_verify" changes the account's number with the ticket, and any other scene binds
     * the number (BindPhoneCodePresenter).
     */
    public final void handleVerifyingCode(String code) {
        // Stored before any check, so even an ignored empty code or a missing activity overwrites
        // verificationCode.
        this.verificationCode = code;
        Activity activity = view instanceof Fragment ? ((Fragment) view).getActivity() : null;
        // A non-null activity means the view is a Fragment, which the (Fragment) cast in the bind
        // branch relies on.
        if (code == null || code.length() == 0 || activity == null) {
            return;
        }
        // Offline: only network_fail (when the view is a TrackHandler) and the e_ message are
        // produced; no request is made.
        if (!AppUtils.isNetworkAvailable(activity.getApplicationContext())) {
            if (view instanceof TrackHandler) {
                EventReporter.report((TrackHandler) view, TrackEvent.create("network_fail"));
            }
            view.showError(BaseApplication.Companion.getInstance().getString(R.string.e_));
            return;
        }
        // Null when the host is not a FragmentActivity; the callbacks receive it as is.
        FragmentActivity fragmentActivity = activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
        AccountApiImpl accountApi = (AccountApiImpl) getAccountApi();
        // Passed to the change and bind callbacks, not to the verify one.
        long startTime = System.currentTimeMillis();
        if ("verify_phone".equals(this.scene)) {
            accountApi.verifyCurrentMobile(code, new BindPhoneVerifyCallback(this, fragmentActivity));
        } else if ("change_phone_verify".equals(this.scene)) {
            accountApi.changeMobile(this.phoneNumber, code, this.bindingTicket,
                    new ChangePhoneVerifyCallback(this, startTime, this.phoneNumber, fragmentActivity));
        } else {
            BindPhoneCodePresenter callback = new BindPhoneCodePresenter(this, startTime, this.phoneNumber,
                    (Fragment) view, fragmentActivity, accountApi, code);
            // The bind call reads the code and number back from BindPhoneCodePresenter, which also
            // holds the account API.
            accountApi.bindMobile(callback.getPhoneCode(), callback.getPhoneNumber(), null, 1, callback);
        }
    }

    /**
     * OnDestroy
     */
    public final void onDestroy() {
    }

    /**
     * Sends captchaToken, possibly null, with the callback below and calls .b() on the result.
     */
    public final void verifyOtpCode() {
        f.b.f0.a.h.a.a(BaseApplication.Companion.getInstance(), this.captchaToken, new
                        f.b.f0.a.e.g.a() {
                            @Override
                            public void e(f.b.f0.a.e.f.b bean) {
                                // Declared as f.b.f0.a.e.f.e but cast to f.b.f0.a.e.i.a. A null
                                // response, or one without j, does nothing, not even a toast.
                                f.b.f0.a.e.f.e response = (f.b.f0.a.e.i.a) bean;
                                LoginVerifyOtpPresenter.this.captchaToken = null;
                                if (response != null) {
                                    f.q.b.f.a userInfo = response.j;
                                    if (userInfo != null) {
                                        //处理登录回调
                                        LoginVerifyOtpPresenter.this.saveAccountAndCheckIn(userInfo.g, userInfo);

                                        // Runs after the user class is stored and before the
                                        // check-in result arrives.
                                        LoginVerifyOtpPresenter.this.goNextPage();

                                        ToastUtils.instance.showWithAppContext(
                                                EventReporter.getString(R.string.d7));
                                    }
                                }
                            }

                            @Override
                            public void a(f.b.f0.a.e.f.b bean, int errorCode) {
                                // Only shows the e5 toast; captchaToken stays set for another try.
                                ToastUtils.instance.showWithAppContext(EventReporter.getString(R.string.e5));
                            }
                        }

                ).b();
    }

    public final void goNextPage() {
        Logger.i("account-LoginVerifyOtpPresenter", "goNextPage, fromInner:" + LoginServiceImpl.Companion.isLoginPending());
        Activity activity = null;
        // A pending login: finish the hosting LoginActivity if there is one, clear the flag, and
        // skip home.
        if (LoginServiceImpl.Companion.isLoginPending()) {
            Fragment fragment = view instanceof Fragment ? (Fragment) view : null;
            LoginActivity loginActivity = fragment == null
                    ? null : fragment.getActivity() instanceof LoginActivity
                    ? (LoginActivity) fragment.getActivity() : null;
            if (loginActivity != null) {
                loginActivity.finish();
            }
            LoginServiceImpl.Companion.setLoginPending(false);
            return;
        }
        // Only user class 0 opens home_main and finishes the host activity; any other class leaves
        // the page open.
        if (AccountStore.INSTANCE.getUserClass() == 0) {
            Logger.i("account-LoginVerifyOtpPresenter", "goMainPage");
            f.b.o.r.e.a(BaseApplication.Companion.getInstance(), "//home/home_main").c();
            Fragment fragment2 = view instanceof Fragment ? (Fragment) view : null;
            if (fragment2 != null) {
                activity = fragment2.getActivity();
            }
            if (activity != null) {
                activity.finish();
            }
        }
    }


    /**
     * Returns the lazy delegate's cached value; the first call runs ContextHelperFactory, and slot
     * 2 of PROPERTIES is the matching reference.
     */
    public final f.b.f0.a.e.e getAccountApi() {
        Lazy dVar = this.accountApi$delegate;
        KProperty property = PROPERTIES[2];
        return (f.b.f0.a.e.e) dVar.getValue();
    }

    /**
     * Value built once by ClientFactory and cast to String; slot 0 matches.
     */
    public final String getRequestPath() {
        Lazy dVar = this.requestPath$delegate;
        KProperty property = PROPERTIES[0];
        return (String) dVar.getValue();
    }

    /**
     * One SendCodeHelper per presenter, created on first use; slot 1 matches.
     */
    public final SendCodeHelper getSendCodeHelper() {
        Lazy dVar = this.sendCodeHelper$delegate;
        KProperty property = PROPERTIES[1];
        return (SendCodeHelper) dVar.getValue();
    }

    // rethrows a checked exception unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call sites, so a checked exception passes with
        // no throws clause. The cast is erased and checks nothing at run time, and the callers'
        // throw is never reached.
        throw (T) thrown;
    }

    static {
        // Each reference names the property and its getter signature on this class, and is stored
        // at the index its getter reads.
        KProperty[] property0Arr = new KProperty[3];

        PropertyReference1Impl requestPathProperty =
                new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LoginVerifyOtpPresenter.class), "requestPath", "getRequestPath()Ljava/lang/String;");
        Reflection.property1(requestPathProperty);
        property0Arr[0] = requestPathProperty;
        PropertyReference1Impl sendCodeHelperProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LoginVerifyOtpPresenter.class), "sendCodeHelper", "getSendCodeHelper()Lcom/fenrozo/business/account/login/wrapper/SendCodeHelper;");
        Reflection.property1(sendCodeHelperProperty);
        property0Arr[1] = sendCodeHelperProperty;
        PropertyReference1Impl accountApiProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LoginVerifyOtpPresenter.class), "accountApi", "getAccountApi()Lcom/bytedance/sdk/account/api/IBDAccountAPI;");
        Reflection.property1(accountApiProperty);
        property0Arr[2] = accountApiProperty;
        PROPERTIES = property0Arr;
    }

    /**
     * The account SDK callback of an SMS-code login started by this presenter (loginCallback); a
     * code entered in the captcha dialog is submitted through it again (LoginCodeSubmitListener).
     */
    public abstract class SmsLoginCallback extends f.b.f0.a.i.b.g.c {
        /**
         * Lets code holding only the callback reach the enclosing presenter, such as the
         * LoginCodeSubmitListener built with it in the two-argument a override.
         */
        public final LoginVerifyOtpPresenter presenter = LoginVerifyOtpPresenter.this;
    }
}
