/*
 * Show callback handed to the UGC entry tips. When invoked, it posts a UgcEntranceShowRunnable on
 * one of the activity's layouts.
 */
package app.solution.detail;

import android.widget.RelativeLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UgcEntranceShowScheduler extends Lambda implements Function0 {
    public final SolutionFeedbackObserver owner;

    public UgcEntranceShowScheduler(SolutionFeedbackObserver solutionFeedbackObserver) {
        super(0);
        this.owner = solutionFeedbackObserver;
    }

    // Reports the show event after a short delay.
    @Override
    public Object invoke() {
        ((RelativeLayout) this.owner.activity.findCachedView(app.homework.solve.R.id.z3)).postDelayed(new UgcEntranceShowRunnable(this), 500L);
        // Returns before the event is sent; the runnable runs 500 ms later.
        return Unit.INSTANCE;
    }
}
