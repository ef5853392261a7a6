/*
 * Boolean callback that switches the fragment between a retry-loading status view and a
 * retry-empty one.
 */
package app.home.recent2;

import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ToggleActionLambda extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final RecentTabFragment fragment;

    public ToggleActionLambda(RecentTabFragment recentTabFragment) {
        super(1);
        this.fragment = recentTabFragment;
    }

    @Override
    public Unit invoke(Boolean bool) {
        // True shows the loading view and false shows the empty view. A null Boolean throws
        // NullPointerException on unboxing.
        if (bool.booleanValue()) {
            AppUtils.showRetryLoading(this.fragment, null, 1, null);
        } else {
            AppUtils.showRetryEmpty(this.fragment, null, 1, null);
        }
        return Unit.INSTANCE;
    }
}
