/*
 * A no-argument Kotlin function that, when invoked, calls hideReactivation on the
 * LoginRequestOtpFragment it was built with and returns Unit, so that call can be passed on as a
 * callback.
 */
package app.login.otp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PresenterCallbackAction extends Lambda implements Function0 {
    public final LoginRequestOtpFragment fragment;

    public PresenterCallbackAction(LoginRequestOtpFragment loginRequestOtpFragment) {
        super(0);
        this.fragment = loginRequestOtpFragment;
    }

    @Override
    public Object invoke() {
        this.fragment.hideReactivation();
        return Unit.INSTANCE;
    }
}
