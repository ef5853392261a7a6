/*
 * Sends SMS verification codes for a phone number. sendCode builds a SendCodeCallback and passes
 * the mobile, the listener's code type and that callback to the lazily built account API. The
 * callback reports captcha, failure and success to the listener. On captcha it opens
 * BindingCodeDialog with a SmsCodeForwarder, which resends through the same helper's API and its
 * latest callback. codeType maps a request path to a numeric type.
 */
package account.login.callback;

import android.app.Activity;
import android.text.TextUtils;

import account.login.dialog.BindingCodeDialog;

import com.bytedance.common.utility.Logger;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.LazyKt;

public final class SendCodeHelper {
    /**
     * Compares type with paths built by f.b.f0.a.e.c.a in a fixed order, and the first match wins.
     * Either mobile bind path gives 8, either password reset path gives 4, mobile change gives 20,
     * register gives 1, and a type matching no path gives 0.
     */
    public final int codeType(String type) {
        // The no-argument path is tested first and gives 24.
        if (Intrinsics.areEqual(f.b.f0.a.e.c.a(), type)) {
            return 24;
        }
        if (Intrinsics.areEqual(f.b.f0.a.e.c.a("/passport/password/change/"), type)) {
            return 13;
        }
        // Matching either bind path skips the remaining tests and falls through to the final
        // return of 8.
        if (!Intrinsics.areEqual(f.b.f0.a.e.c.a("/passport/mobile/bind/v2/"), type)
                && !Intrinsics.areEqual(f.b.f0.a.e.c.a("/passport/mobile/bind/v1/"), type)) {
            if (Intrinsics.areEqual(f.b.f0.a.e.c.a("/passport/password/reset/"), type)) {
                return 4;
            }
            if (Intrinsics.areEqual(f.b.f0.a.e.c.a("/passport/password/reset_by_ticket/"), type)) {
                return 4;
            }
            if (Intrinsics.areEqual(f.b.f0.a.e.c.a("/passport/password/change/"), type)) {
                return 13;
            }
            if (Intrinsics.areEqual(f.b.f0.a.e.c.a("/passport/mobile/change/v1/"), type)) {
                return 20;
            }
            if (Intrinsics.areEqual(f.b.f0.a.e.c.a("/passport/mobile/bind_login/"), type)) {
                return 24;
            }
            return Intrinsics.areEqual(f.b.f0.a.e.c.a("/passport/mobile/register/"), type) ? 1 : 0;
        }
        return 8;
    }

    /**
     * Each call creates the callback for the activity, listener and mobile passed. A null or
     * empty mobile sends nothing, but the callback is still created.
     */
    public final void sendCode(Activity activity, String mobile, SendCodeListener listener) {
        this.sendCodeCallback = new SendCodeCallback(activity, listener, mobile);
        if (!TextUtils.isEmpty(mobile)) {
            Lazy api = accountApi;
            KProperty property = propertyRefs[0];
            // The first getValue builds the API through AccountApiFactory; later calls return that
            // same object.
            Object value = api.getValue();
            int codeType = listener.getCodeType();
            // The code type comes from the listener passed to this call, and results go to the
            // same listener through the callback.
            f.b.f0.a.i.b.g.e callback = this.sendCodeCallback;
            ((f.b.f0.a.g.b) value).a(mobile, null, codeType, 0, null, -1, 1, callback);
        }
    }

    /**
     * Replaced on every sendCode call. SmsCodeForwarder reads it when resending, so a resend
     * reports to the callback of the latest sendCode, not necessarily the callback that opened the
     * dialog.
     */
    public f.b.f0.a.i.b.g.e sendCodeCallback;
    /**
     * One Lazy per helper, so each SendCodeHelper builds its own API object on first use.
     */
    public final Lazy accountApi = LazyKt.lazy(AccountApiFactory.INSTANCE);
    public static final KProperty[] propertyRefs;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SendCodeHelper.class), "accountAPI",
                "getAccountAPI()Lcom/bytedance/sdk/account/api/IBDAccountAPI;");
        Reflection.property1(property);
        properties[0] = property;
        propertyRefs = properties;
    }

    /**
     * Supplied by the caller. getCodeType is read on each send and resend, and the callback
     * reports through onCaptchaRequired, onSendFailed or onSendSuccess.
     */
    public interface SendCodeListener {
        int getCodeType();
        void onCaptchaRequired();
        void onSendFailed(String message, int errorCode);
        void onSendSuccess();
    }

    /**
     * Inner class, so each instance holds the helper that created it, along with the activity,
     * listener and mobile of one sendCode call.
     */
    public final class SendCodeCallback extends f.b.f0.a.i.b.g.e {
        public final Activity activity;
        public final SendCodeListener callback;
        public final String mobile;

        public SendCodeCallback(Activity activity, SendCodeListener callback, String mobile) {
            this.activity = activity;
            this.callback = callback;
            this.mobile = mobile;
        }

        @Override
        public void a(f.b.f0.a.e.f.b response, String captcha) {
            // The response is cast to f.b.f0.a.e.f.d; a response of any other type throws
            // ClassCastException.
            f.b.f0.a.e.f.b smsResponse = (f.b.f0.a.e.f.d) response;
            Logger.d("account-SendCodeHelper", "SendCodeCallback, onNeedCaptcha " + captcha);
            // The listener is told before the dialog opens. The dialog gets the captcha, the
            // response's f field, the listener's code type and a SmsCodeForwarder that receives
            // the code through onCode.
            this.callback.onCaptchaRequired();
            BindingCodeDialog.showDialog(this.activity, captcha, smsResponse.f, this.callback.getCodeType(), new SmsCodeForwarder(this));
        }

        @Override
        public void a(f.b.f0.a.e.f.d<f.b.f0.a.i.a.h> response, int error) {
            Logger.d("account-SendCodeHelper", "SendCodeCallback, sendCode failed " + error);
            // The message passed on is the response's f field, together with the error code.
            this.callback.onSendFailed(response.f, error);
        }

        @Override
        public void e(f.b.f0.a.e.f.d<f.b.f0.a.i.a.h> response) {
            Logger.d("account-SendCodeHelper", "SendCodeCallback, sendCode success");
            this.callback.onSendSuccess();
        }

        // The enclosing helper, needed by SmsCodeForwarder to resend the code.
        public SendCodeHelper getHelper() {
            return SendCodeHelper.this;
        }
    }

}
