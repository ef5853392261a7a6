/*
 * Closes the quiz result screen by calling finish on the QuizResultActivity it was built with. It
 * takes no arguments and returns Unit.
 */
package app.practice.result;

import com.fenrozo.business.practice.quiz.result.QuizResultActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FinishResultAction extends Lambda<Unit> implements Function0<Unit> {
    public final QuizResultActivity $activity;

    public FinishResultAction(QuizResultActivity quizResultActivity) {
        super(0);
        this.$activity = quizResultActivity;
    }

    @Override
    public final Unit invoke() {
        this.$activity.finish();
        return Unit.INSTANCE;
    }
}
