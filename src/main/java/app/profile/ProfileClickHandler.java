/*
 * One-argument Kotlin function used as a click callback on the profile screen. The index fixed at
 * construction picks which ProfileViewModel action runs. The target must be a ProfileFragment,
 * since it is cast before each call. ProfileFragment.onViewCreated builds one handler per
 * clickable view, with indices 0 to 5, and the click argument is ignored.
 */
package app.profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProfileClickHandler extends Lambda implements Function1 {
    public final int index;
    public final Object target;

    @Override
    public final Object invoke(Object obj) {
        int i = this.index;
        // Index 0 opens the personal page and 1 the message center. Indices 2, 3 and 4 all open
        // question and answer with the fragment, and 5 opens points. Any other index throws a
        // NullPointerException.
        if (i == 0) {
            ((ProfileFragment) this.target).getViewModel().openPersonalPage();
            return Unit.INSTANCE;
        } else if (i == 1) {
            ((ProfileFragment) this.target).getViewModel().openMsgCenter();
            return Unit.INSTANCE;
        } else if (i == 2) {
            ((ProfileFragment) this.target).getViewModel().openQuestionAndAnswer((ProfileFragment) this.target);
            return Unit.INSTANCE;
        } else if (i == 3) {
            ((ProfileFragment) this.target).getViewModel().openQuestionAndAnswer((ProfileFragment) this.target);
            return Unit.INSTANCE;
        } else if (i == 4) {
            ((ProfileFragment) this.target).getViewModel().openQuestionAndAnswer((ProfileFragment) this.target);
            return Unit.INSTANCE;
        } else if (i == 5) {
            ((ProfileFragment) this.target).getViewModel().openPoints((ProfileFragment) this.target);
            return Unit.INSTANCE;
        } else {
            throw null;
        }
    }

    public ProfileClickHandler(int index, Object target) {
        super(1);
        this.index = index;
        this.target = target;
    }
}
