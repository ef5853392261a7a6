/*
 * Turns each refresh state into screen feedback. Loading and error show the activity's retry
 * views, success redraws the activity and sets the paging footer, and any other state is ignored.
 */
package app.search.video;

import app.feed.loadstate.RefreshState;
import app.homework.solve.R;
import app.util.AppUtils;

import com.fenrozo.business.search.video.SearchVideoActivity;
import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingRecyclerView;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

/**
 * subscribe [RefreshState], use to refresh RecyclerView
 */
public final class LoadStateObserver<T> implements Observer {
  public final SearchVideoActivity activity;

  public LoadStateObserver(SearchVideoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onChanged(Object o) {
    RefreshState refreshState = (RefreshState) o;
    switch (refreshState.pageState) {
      case LOADING:
        AppUtils.showRetryLoading(activity, null, 1, null);
        break;
      case ERROR:
        AppUtils.showRetryError(activity, null, 1, null);
        break;
      case SUCCESS:
        activity.refresh();

        // Comparing against true treats a null hasMore as no more pages. CachedVideoSource always
        // sends false, so a success from it always ends on the no-more footer.
        if (Intrinsics.areEqual(refreshState.hasMore, true)) {
          ((PagingRecyclerView) this.activity.findCachedView(R.id.zk)).showHasMore(2);
        } else {
          ((PagingRecyclerView) this.activity.findCachedView(R.id.zk)).showNoMore(2);
        }
        break;
      default:
        break;
    }
  }
}
