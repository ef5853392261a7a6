package app.home.recent2;

import app.util.AppUtils;

import l2.o;
import l2.v.b.l;
import l2.v.c.k;

public final class ToggleActionLambda extends k implements l<Boolean, o> {
    public final RecentTabFragment fragment;

    public ToggleActionLambda(RecentTabFragment recentTabFragment) {
        super(1);
        this.fragment = recentTabFragment;
    }

    /**
     * A null Boolean would throw on unboxing. true selects the retry-loading view and false the
     * retry-empty view.
     */
    @Override
    public o a(Boolean bool) {
        if (bool.booleanValue()) {
            AppUtils.showRetryLoading$default(this.fragment, null, 1, null);
        } else {
            AppUtils.showRetryEmpty$default(this.fragment, null, 1, null);
        }
        return o.a;
    }
}
