/*
 * No-argument callback on a MarkedPracticeExplanationActivity: id 0 finishes the activity and id 1
 * refreshes its bookmark icon.
 */
package unnamed;

import com.fenrozo.business.practice.quiz.mark.MarkedPracticeExplanationActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MarkedExplanationAction extends Lambda implements Function0 {
    public final int id;
    public final Object target;

    public MarkedExplanationAction(int i, Object obj) {
        super(0);
        this.id = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.id;
        if (i != 0) {
            if (i == 1) {
                ((MarkedPracticeExplanationActivity) this.target).refreshBookmarkIcon();
                return Unit.INSTANCE;
            }
            // Ids outside 0 and 1 throw at invoke time, since the constructor accepts any int
            // without checking.
            throw null;
        }
        ((MarkedPracticeExplanationActivity) this.target).finish();
        return Unit.INSTANCE;
    }
}
