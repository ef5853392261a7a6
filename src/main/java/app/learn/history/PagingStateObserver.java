/*
 * Mirrors the load-more state of later pages in the paging list's footer: loading, error, or,
 * after success, whether another page can still be fetched. States that are not listed leave the
 * footer untouched.
 */
package app.learn.history;

import app.feed.loadstate.LoadMoreBottomState;
import app.feed.loadstate.LoadMoreState;
import app.homework.solve.R;

import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingRecyclerView;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class PagingStateObserver<T> implements Observer {
    public final WatchHistoryFragment fragment;

    public PagingStateObserver(WatchHistoryFragment watchHistoryFragment) {
        this.fragment = watchHistoryFragment;
    }

    @Override
    public void onChanged(Object obj) {
        LoadMoreState loadMoreState = (LoadMoreState) obj;
        LoadMoreBottomState loadMoreBottomState = loadMoreState.bottomState;
        // Only bottomState chooses the branch; hasMore is read only on SUCCESS.
        switch (loadMoreBottomState) {
            case LOADING:
                ((PagingRecyclerView) this.fragment._$_findCachedViewById(R.id.zk)).showLoading(2);
                break;
            case ERROR:
                ((PagingRecyclerView) this.fragment._$_findCachedViewById(R.id.zk)).showError(2);
                break;
            case SUCCESS:
                // A null hasMore counts as false and shows the no-more footer, the same as
                // first-page handling in LoadStateObserver.
                if (Intrinsics.areEqual(loadMoreState.hasMore, Boolean.TRUE)) {
                    ((PagingRecyclerView) this.fragment._$_findCachedViewById(R.id.zk)).showHasMore(2);
                } else {
                    ((PagingRecyclerView) this.fragment._$_findCachedViewById(R.id.zk)).showNoMore(2);
                }
                break;
            default:
                break;
        }
    }
}
