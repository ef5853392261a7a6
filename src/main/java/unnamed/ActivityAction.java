/*
 * Kotlin no-argument callback bound to a BasePracticeActivity, where the id picks the action: 0
 * finishes the activity and 1 shows its feedback dialog.
 */
package unnamed;

import app.practice.base.BasePracticeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityAction extends Lambda implements Function0 {
    public final int id;
    public final Object target;

    public ActivityAction(int i, Object obj) {
        super(0);
        this.id = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.id;
        if (i != 0) {
            if (i == 1) {
                ((BasePracticeActivity) this.target).showFeedbackDialog();
                return Unit.INSTANCE;
            }
            // Any id other than 0 or 1 throws here; the constructor stores any int unchecked, so a
            // bad id fails only when invoked.
            throw null;
        }
        ((BasePracticeActivity) this.target).finish();
        return Unit.INSTANCE;
    }
}
