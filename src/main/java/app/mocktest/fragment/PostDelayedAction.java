/*
 * Callback that ignores the value of its numeric argument and reschedules the activity's
 * nextPageTask on the main handler 500 ms ahead.
 */
package app.mocktest.fragment;

import app.base.BaseApplication;
import com.fenrozo.business.practice.mocktest.testing.MockTestingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PostDelayedAction extends Lambda implements Function1 {
    public final MockTestingActivity activity;

    @Override
    public Object invoke(Object seconds) {
        ((Number) seconds).intValue();
        // Removing before posting makes rapid calls collapse into one: calls at 0 ms and 300 ms
        // give a single run at 800 ms.
        BaseApplication.Companion.getMainHandler().removeCallbacks(activity.nextPageTask);
        BaseApplication.Companion.getMainHandler().postDelayed(activity.nextPageTask, 500L);
        return Unit.INSTANCE;
    }

    public PostDelayedAction(MockTestingActivity activity) {
        super(1);
        this.activity = activity;
    }
}
