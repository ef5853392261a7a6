/*
 * Mirrors load-more progress onto the paging recycler view's footer: loading, error and, on
 * success, whether more pages remain. It reads only the bottom state and hasMore of each
 * LoadMoreState.
 */
package app.chapter.video.binder;

import app.homework.solve.R;

import app.feed.loadstate.LoadMoreBottomState;
import app.feed.loadstate.LoadMoreState;
import com.fenrozo.business.learn.concept.chapter.ObdaLiaActivity;
import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingRecyclerView;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ObdaLiaListStateObserver<T> implements Observer {
    public final ObdaLiaActivity activity;

    public ObdaLiaListStateObserver(ObdaLiaActivity obdaLiaActivity) {
        this.activity = obdaLiaActivity;
    }

    /**
     * Reflects load-more progress in footer slot 2 only. Unlike ObdaLiaStateObserver, it
     * never refreshes the whole page.
     */
    @Override
    public void onChanged(Object o) {
        LoadMoreState loadMoreState = (LoadMoreState) o;
        LoadMoreBottomState loadMoreBottomState = loadMoreState.bottomState;
        switch (loadMoreBottomState) {
            case LOADING:
                ((PagingRecyclerView) this.activity.findCachedViewById(R.id.zk)).showLoading(2);
                break;
            case ERROR:
                ((PagingRecyclerView) this.activity.findCachedViewById(R.id.zk)).showError(2);
                break;
            case SUCCESS:
                // Comparing with TRUE through areEqual means a null hasMore counts as no more
                // pages, so the footer shows the no-more state.
                if (Intrinsics.areEqual(loadMoreState.hasMore, Boolean.TRUE)) {
                    ((PagingRecyclerView) this.activity.findCachedViewById(R.id.zk)).showHasMore(2);
                } else {
                    ((PagingRecyclerView) this.activity.findCachedViewById(R.id.zk)).showNoMore(2);
                }
                break;
            // Any other bottom state leaves the footer as it is.
            default:
                break;
        }
    }
}
