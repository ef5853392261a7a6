/*
 * Passes a submit result state to the quiz testing activity's handleFinishAction and then logs it
 * under the "OnlinePractice" tag.
 */
package app.practice.quiz.testing;

import com.bytedance.common.utility.Logger;
import com.fenrozo.business.practice.quiz.testing.QuizTestingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SubmitResultCallback extends Lambda<Unit> implements Function1<Object, Unit> {
    public final QuizTestingActivity $activity;

    public SubmitResultCallback(QuizTestingActivity quizTestingActivity) {
        super(1);
        this.$activity = quizTestingActivity;
    }

    @Override
    public Unit invoke(Object obj) {
        invoke(((Number) obj).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int state) {
        // The activity handles the state before logging, so an exception there skips the log line.
        this.$activity.handleFinishAction(state);
        Logger.i("OnlinePractice", "submit res: " + state);
    }
}
