/*
 * A no-argument Kotlin function that, when invoked, calls navigateBack on the SmsCodeFragment it
 * was given and returns Unit, so that call can be passed on as a callback.
 */
package app.login.otp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowKeyboardAction extends Lambda<Unit> implements Function0<Unit> {
    public final SmsCodeFragment fragment;

    public ShowKeyboardAction(SmsCodeFragment smsCodeFragment) {
        super(0);
        this.fragment = smsCodeFragment;
    }

    @Override
    public Unit invoke() {
        this.fragment.navigateBack();
        return Unit.INSTANCE;
    }
}
