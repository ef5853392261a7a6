/*
 * Receives a code from BindingCodeDialog and resends the request with it. It uses the account API
 * and mobile of the wrapped SendCodeCallback, and the helper's current sendCodeCallback receives
 * the result.
 */
package account.login.callback;

import kotlin.Lazy;
import kotlin.reflect.KProperty;

public final class SmsCodeForwarder implements SmsCodeListener {
    @Override
    public final void onCode(String code) {
        Lazy accountApi = this.callback.getHelper().accountApi;
        KProperty property = SendCodeHelper.propertyRefs[0];
        Object api = accountApi.getValue();
        SendCodeHelper.SendCodeCallback sendCallback = this.callback;
        String mobile = sendCallback.mobile;
        int codeType = sendCallback.callback.getCodeType();
        f.b.f0.a.i.b.g.e listener = this.callback.getHelper().sendCodeCallback;
        // Builds the request through f.b.f0.a.i.b.e.a from the API's a_10 field, the mobile, the
        // code and the code type, then calls b() on it.
        f.b.f0.a.i.b.e.a(((f.b.f0.a.g.b) api).a_10, mobile, code, codeType, listener).b();
    }

    public SmsCodeForwarder(final SendCodeHelper.SendCodeCallback sendCodeCallback) {
        this.callback = sendCodeCallback;
    }

    public final SendCodeHelper.SendCodeCallback callback;
}
