package solution.detail.base;

import app.home.recent.RecentManager;

import com.fenrozo.business.solution.detail.base.SolutionBaseDetailPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Runs when a watch-history report of a solution page succeeded (with the server timestamp):
 * reloads the recent-history list so the page just watched shows up in it. source is the kind of
 * entry that was reported.
 */
public final class RecentAddAction extends Lambda<Unit> implements Function1<Object, Unit> {
    public final SolutionBaseDetailPresenter<?> presenter;
    public final int source;

    public RecentAddAction(SolutionBaseDetailPresenter<?> presenter, int source) {
        super(1);
        this.presenter = presenter;
        this.source = source;
    }

    @Override
    public Unit invoke(Object timestamp) {
        RecentManager.INSTANCE.refreshAll(false);
        return Unit.INSTANCE;
    }
}
