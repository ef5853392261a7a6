/*
 * Zero-argument callbacks on a LoginClassFragment. Kind 0 skips class selection and kind 1
 * navigates back; each returns Unit.
 */
package unnamed;

import app.login.otp.LoginClassFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PanelToggleAction extends Lambda implements Function0 {
    public final int kind;
    /**
     * Holds the LoginClassFragment, which is cast on each invoke. Any kind other than 0 or 1
     * throws a NullPointerException.
     */
    public final Object presenter;

    public PanelToggleAction(int i, Object obj) {
        super(0);
        this.kind = i;
        this.presenter = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((LoginClassFragment) this.presenter).skipClassSelect();
                return Unit.INSTANCE;
            case 1:
                ((LoginClassFragment) this.presenter).navigateBack();
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
