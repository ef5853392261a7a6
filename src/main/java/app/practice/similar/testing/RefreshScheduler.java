/*
 * A debounced next-page trigger. Each call, whatever integer it gets, removes the activity's
 * pending nextPageRunnable from the main handler and posts it again 500 ms later. A burst of calls
 * therefore runs it once, 500 ms after the last call.
 */
package app.practice.similar.testing;

import com.fenrozo.business.practice.similar.testing.SimilarTestingActivity;

import app.base.BaseApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RefreshScheduler extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final SimilarTestingActivity activity;

    public RefreshScheduler(SimilarTestingActivity similarTestingActivity) {
        super(1);
        this.activity = similarTestingActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Integer num) {
        // The boxed overload unboxes and delegates, so a null Integer would throw
        // NullPointerException.
        invoke(num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int i) {
        // Debounce: drop any pending refresh and schedule a new one
        BaseApplication.Companion.getMainHandler().removeCallbacks(this.activity.nextPageRunnable);
        // Because of the removal just before, at most one copy of this runnable is pending through
        // this path.
        BaseApplication.Companion.getMainHandler().postDelayed(this.activity.nextPageRunnable, 500L);
    }
}
