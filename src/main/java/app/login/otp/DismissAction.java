/*
 * Kotlin no-argument function that pops the owning VerifyOtpFragment's back stack when invoked and
 * returns Unit.
 */
package app.login.otp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 调用时执行 VerifyOtpFragment 的 popBackStack()。
 */
public final class DismissAction extends Lambda<Unit> implements Function0<Unit> {
    public final VerifyOtpFragment owner;

    @Override
    public Unit invoke() {
        this.owner.popBackStack();
        return Unit.INSTANCE;
    }

    public DismissAction(VerifyOtpFragment owner) {
        // Arity 0 matches Function0, which takes no parameters.
        super(0);
        this.owner = owner;
    }
}
