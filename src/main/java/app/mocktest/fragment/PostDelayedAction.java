package app.mocktest.fragment;

import app.base.BaseApplication;
import com.fenrozo.business.practice.mocktest.testing.MockTestingActivity;

import l2.o;
import l2.v.b.l;
import l2.v.c.k;

public final class PostDelayedAction extends k implements l {
    public final MockTestingActivity activity;

    @Override
    public Object a(Object seconds) {
        ((Number) seconds).intValue();
        // The pending task is removed before posting, so repeated calls within 500 ms restart the
        // delay and only one page turn runs.
        BaseApplication.getMainThreadHandler().removeCallbacks(activity.nextPageTask);
        BaseApplication.getMainThreadHandler().postDelayed(activity.nextPageTask, 500L);
        return o.a;
    }

    public PostDelayedAction(MockTestingActivity activity) {
        super(1);
        this.activity = activity;
    }
}
