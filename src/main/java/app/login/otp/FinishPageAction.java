/*
 * A no-argument Kotlin function that, when invoked, calls closePage on the PhoneBindFragment it
 * holds and returns Unit; that fragment installs it as its toolbar's left-icon click.
 */
package app.login.otp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FinishPageAction extends Lambda implements Function0 {
    public final PhoneBindFragment fragment;

    public FinishPageAction(PhoneBindFragment phoneBindFragment) {
        super(0);
        this.fragment = phoneBindFragment;
    }

    @Override
    public Object invoke() {
        this.fragment.closePage();
        return Unit.INSTANCE;
    }
}
