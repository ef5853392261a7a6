/*
 * No-argument toolbar callback on a LoginBoardFragment: id 0 skips the board selection and id 1
 * navigates back.
 */
package unnamed;

import app.login.otp.LoginBoardFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoginBoardToolbarAction extends Lambda implements Function0 {
    public final int id;
    public final Object target;

    public LoginBoardToolbarAction(int i, Object obj) {
        super(0);
        this.id = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.id;
        if (i != 0) {
            if (i == 1) {
                ((LoginBoardFragment) this.target).navigateBack();
                return Unit.INSTANCE;
            }
            // Only ids 0 and 1 are handled; any other id throws when invoked, not when
            // constructed.
            throw null;
        }
        ((LoginBoardFragment) this.target).skipBoardSelect();
        return Unit.INSTANCE;
    }
}
