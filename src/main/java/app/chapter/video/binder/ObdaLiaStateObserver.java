/*
 * Drives the whole-page display from refresh results. While the first load runs or fails it shows
 * a loading view or a retryable error view. On success it refreshes the page and then sets the
 * footer to its has-more or no-more state.
 */
package app.chapter.video.binder;

import app.homework.solve.R;

import app.feed.loadstate.RefreshPageState;
import app.feed.loadstate.RefreshState;
import app.util.AppUtils;
import com.fenrozo.business.learn.concept.chapter.ObdaLiaActivity;
import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingRecyclerView;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ObdaLiaStateObserver<T> implements Observer {
    public final ObdaLiaActivity activity;

    public ObdaLiaStateObserver(ObdaLiaActivity obdaLiaActivity) {
        this.activity = obdaLiaActivity;
    }

    @Override
    public void onChanged(Object o) {
        RefreshState refreshState = (RefreshState) o;
        RefreshPageState refreshPageState = refreshState.pageState;
        switch (refreshPageState) {
            case LOADING:
                AppUtils.showRetryLoading(this.activity, null, 1, null);
                break;
            case ERROR:
                AppUtils.showRetryError(this.activity, null, 1, null);
                break;
            case SUCCESS:
                // The refresh runs first, and the footer update that follows reflects
                // refreshState.hasMore, where a null value counts as no more pages.
                this.activity.refresh();
                if (Intrinsics.areEqual(refreshState.hasMore, Boolean.TRUE)) {
                    ((PagingRecyclerView) this.activity.findCachedViewById(R.id.zk)).showHasMore(2);
                } else {
                    ((PagingRecyclerView) this.activity.findCachedViewById(R.id.zk)).showNoMore(2);
                }
                break;
            // Other page states change nothing.
            default:
                break;
        }
    }
}
