package app.home.recent2;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ViewClickAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final RecentTabFragment fragment;

    public ViewClickAction(RecentTabFragment recentTabFragment) {
        super(1);
        this.fragment = recentTabFragment;
    }

    /**
     * The clicked view is not used. Any click re-runs the fragment's retry.
     */
    @Override
    public Unit invoke(View view) {
        this.fragment.retry();
        return Unit.INSTANCE;
    }
}
