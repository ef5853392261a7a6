/*
 * No-argument callback on a LanguageSelectFragment: id 0 skips the language selection and id 1
 * pops the back stack.
 */
package unnamed;

import app.login.otp.LanguageSelectFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PageActionHandler extends Lambda implements Function0 {
    public final int id;
    public final Object target;

    public PageActionHandler(int i, Object obj) {
        super(0);
        this.id = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.id;
        if (i != 0) {
            if (i == 1) {
                ((LanguageSelectFragment) this.target).popBackStack();
                return Unit.INSTANCE;
            }
            // Other ids throw; the constructor stores any id unchecked, so the failure appears
            // only on invoke.
            throw null;
        }
        ((LanguageSelectFragment) this.target).skipLanguageSelection();
        return Unit.INSTANCE;
    }
}
