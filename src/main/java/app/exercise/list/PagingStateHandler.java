/*
 * Maps each footer state from the view model to a call on the fragment's paging RecyclerView. The
 * view is looked up at call time, so if it is missing the call is skipped.
 */
package app.exercise.list;

import app.base.BaseApplication;
import app.homework.solve.R;
import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingRecyclerView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PagingStateHandler extends Lambda implements Function1 {
    public final ExerciseListFragment fragment;

    public PagingStateHandler(ExerciseListFragment exerciseListFragment) {
        super(1);
        this.fragment = exerciseListFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object o1) {
        PagingFooterState pagingFooterState = (PagingFooterState) o1;
        int ordinal = pagingFooterState.ordinal();
        // Ordinals follow PagingFooterState's order: 0 PAGING shows has-more, 1 HIDE hides paging,
        // 2 LOADING shows loading, and 3 NO_MORE schedules the no-more footer.
        if (ordinal == 0) {
            PagingRecyclerView w = (PagingRecyclerView) this.fragment._$_findCachedViewById(R.id.zk);
            if (w != null) {
                w.showHasMore(2);
            }
        } else if (ordinal == 1) {
            PagingRecyclerView w2 = (PagingRecyclerView) this.fragment._$_findCachedViewById(R.id.zk);
            if (w2 != null) {
                w2.hidePaging(2);
            }
        } else if (ordinal == 2) {
            PagingRecyclerView w3 = (PagingRecyclerView) this.fragment._$_findCachedViewById(R.id.zk);
            if (w3 != null) {
                w3.showLoading(2);
            }
        } else if (ordinal == 3) {
            // NO_MORE is applied through the main handler after 200 ms rather than at once. The
            // runnable looks the view up only when it runs.
            BaseApplication.Companion.getMainHandler().postDelayed(new ScrollToPageRunnable(this), 200L);
        }
        return Unit.INSTANCE;
    }
}
