/*
 * Debounces moving to the next question in the quiz testing screen. Each call, whatever index it
 * receives, cancels the activity's pending next-question runnable on the main handler and posts it
 * again, so only the last of a quick series of calls runs.
 */
package app.practice.quiz.testing;

import app.base.BaseApplication;

import com.fenrozo.business.practice.quiz.testing.QuizTestingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RetryAction extends Lambda<Unit> implements Function1<Object, Unit> {
    public final QuizTestingActivity $activity;

    public RetryAction(QuizTestingActivity quizTestingActivity) {
        super(1);
        this.$activity = quizTestingActivity;
    }

    @Override
    public Unit invoke(Object obj) {
        // The index arrives boxed as a Number and is not used by the debounce.
        invoke(((Number) obj).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int index) {
        // Restart the pending task so that it runs 500 ms after the last change
        BaseApplication.Companion.getMainHandler().removeCallbacks(this.$activity.getNextQuestionRunnable());
        // removeCallbacks matches by Runnable instance, so getNextQuestionRunnable must keep
        // returning the same object or earlier posts would still run.
        BaseApplication.Companion.getMainHandler().postDelayed(this.$activity.getNextQuestionRunnable(), 500L);
    }
}
