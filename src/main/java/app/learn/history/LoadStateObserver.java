/*
 * Maps the view model's refresh state onto the fragment. While the first page loads it shows a
 * loading view, and on failure it shows a retry error. On success it either refreshes the fragment
 * and sets the list footer to show whether more pages follow, or it shows a tip when the result is
 * empty.
 */
package app.learn.history;

import app.base.BaseApplication;
import app.feed.loadstate.RefreshPageState;
import app.feed.loadstate.RefreshState;
import app.homework.solve.R;
import app.util.AppUtils;

import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingRecyclerView;

import androidx.lifecycle.Observer;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class LoadStateObserver<T> implements Observer {
    public final WatchHistoryFragment fragment;

    public LoadStateObserver(WatchHistoryFragment watchHistoryFragment) {
        this.fragment = watchHistoryFragment;
    }

    @Override
    public void onChanged(Object obj) {
        RefreshState refreshState = (RefreshState) obj;
        RefreshPageState refreshPageState = refreshState.pageState;
        switch (refreshPageState) {
            case LOADING:
                AppUtils.showRetryLoading(this.fragment, null, 1, null);
                break;
            case ERROR:
                AppUtils.showRetryError(this.fragment, null, 1, null);
                break;
            case SUCCESS:
                List list = (List) refreshState.data;
                // A null data list is treated as content; only a non-null empty list shows the
                // tip.
                if (list == null || !list.isEmpty()) {
                    this.fragment.refresh();
                    // hasMore is compared to TRUE, so a null hasMore shows the no-more footer.
                    if (Intrinsics.areEqual(refreshState.hasMore, Boolean.TRUE)) {
                        ((PagingRecyclerView) this.fragment._$_findCachedViewById(R.id.zk)).showHasMore(2);
                    } else {
                        ((PagingRecyclerView) this.fragment._$_findCachedViewById(R.id.zk)).showNoMore(2);
                    }
                } else {
                    this.fragment.showTip(BaseApplication.Companion.getInstance().getString(R.string.jv));
                }
                break;
            default:
                break;
        }
    }
}
