/*
 * Handles the outcome of a submit: it tells the activity through onSubmitFinished and then logs
 * the integer result. The result is not inspected, so every value takes the same path.
 */
package app.practice.similar.testing;

import com.bytedance.common.utility.Logger;
import com.fenrozo.business.practice.similar.testing.SimilarTestingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SubmitResultListener extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final SimilarTestingActivity activity;

    public SubmitResultListener(SimilarTestingActivity similarTestingActivity) {
        super(1);
        this.activity = similarTestingActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Integer num) {
        // Unboxes and delegates, so a null Integer would throw NullPointerException.
        invoke(num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int i) {
        this.activity.onSubmitFinished();
        Logger.i("SimilarTest", "submit res: " + i);
    }
}
