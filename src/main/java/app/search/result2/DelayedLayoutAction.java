/*
 * No-argument callback that, when invoked, posts an EntranceShowTask to a cached RelativeLayout of
 * the observer's activity to run 500 ms later, then returns Unit as Function0 requires.
 */
package app.search.result2;

import android.widget.RelativeLayout;

import app.homework.solve.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DelayedLayoutAction extends Lambda implements Function0 {
    public final SolutionCountObserver observer;

    @Override
    public Object invoke() {
        ((RelativeLayout) this.observer.activity.findCachedViewById(R.id.z3)).postDelayed(new EntranceShowTask(this), 500);
        return Unit.INSTANCE;
    }

    public DelayedLayoutAction(SolutionCountObserver c) {
        // The 0 passed to super is the arity, matching Function0.
        super(0);
        this.observer = c;
    }
}
