package app.home.recent2;

import android.view.View;

import l2.o;
import l2.v.b.l;
import l2.v.c.k;

public final class ViewClickAction extends k implements l<View, o> {
    public final RecentTabFragment fragment;

    public ViewClickAction(RecentTabFragment recentTabFragment) {
        super(1);
        this.fragment = recentTabFragment;
    }

    /**
     * The clicked view is not used. Any click re-runs the list view model's retry.
     */
    @Override
    public o a(View view) {
        this.fragment.getListViewModel().retry();
        return o.a;
    }
}
