/*
 * Zero-argument callback on a DailyQuizEntryActivity. Kind 0 opens the quiz history and kind 1
 * finishes the activity; both return Unit.
 */
package unnamed;

import com.fenrozo.business.practice.dailyquiz.DailyQuizEntryActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DailyQuizEntryAction extends Lambda implements Function0 {
    /**
     * Read on each invoke. Any value other than 0 or 1 throws a NullPointerException.
     */
    public final int kind;
    public final Object activity;

    public DailyQuizEntryAction(int i, Object obj) {
        super(0);
        this.kind = i;
        this.activity = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((DailyQuizEntryActivity) this.activity).openQuizHistory();
                return Unit.INSTANCE;
            case 1:
                ((DailyQuizEntryActivity) this.activity).finish();
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
