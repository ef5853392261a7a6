/*
 * Observer of the full-page refresh state for the textbook search activity. Loading and error show
 * the activity's retry loading or retry error view. Success calls the activity's refresh and then
 * sets the list footer to has-more or no-more from the state's hasMore flag.
 */
package app.search.book.result;

import app.feed.loadstate.RefreshState;
import app.homework.solve.R;
import app.util.AppUtils;

import com.fenrozo.business.search.book.SearchBookActivity;
import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingRecyclerView;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

/**
 * 观察结果列表的状态，处理页面的加载态
 */
public final class ResultStateObserver<T> implements Observer {
    public final SearchBookActivity activity;

    @Override
    public void onChanged(Object o) {
        RefreshState refreshState = (RefreshState) o;
        switch (refreshState.pageState) {
            case LOADING:
                AppUtils.showRetryLoading(this.activity, null, 1, null);
                break;
            case ERROR:
                AppUtils.showRetryError(this.activity, null, 1, null);
                break;
            case SUCCESS:
                this.activity.refresh();
                // A null hasMore is not equal to true, so it falls through to the no-more footer,
                // the same as false.
                if (Intrinsics.areEqual(refreshState.hasMore, Boolean.valueOf(true))) {
                    int direction = 2;
                    ((PagingRecyclerView) this.activity._$_findCachedViewById(R.id.zk)).showHasMore(direction);
                } else {
                    ((PagingRecyclerView) this.activity._$_findCachedViewById(R.id.zk)).showNoMore(2);
                }
                break;
            // Any other page state leaves the screen as it is.
            default: //ignore
        }
    }

    public ResultStateObserver(SearchBookActivity activity) {
        this.activity = activity;
    }
}
