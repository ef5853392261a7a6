/*
 * Kotlin no-argument function that schedules the no-answer entrance-show log. Each invocation
 * posts a new EntranceShowLogger on the R.id.ff view, to run 500 ms later on that view's message
 * queue.
 */
package app.search.result2;

import android.widget.FrameLayout;

import app.homework.solve.R;

import com.fenrozo.business.solution.result.SolutionNoAnswerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoAnswerLogScheduler extends Lambda<Unit> implements Function0<Unit> {
    public final SolutionNoAnswerActivity activity;

    public NoAnswerLogScheduler(SolutionNoAnswerActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        ((FrameLayout) this.activity.findCachedViewById(R.id.ff)).postDelayed(new EntranceShowLogger(this), 500);
        // Calling it twice posts two loggers, so two events are reported.
        return Unit.INSTANCE;
    }
}
