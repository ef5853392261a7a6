/*
 * Shows load-more progress on the paging recycler view's footer. Loading and error show their
 * footer views, success shows either has-more or no-more, and other states change nothing.
 */
package app.search.video;

import app.feed.loadstate.LoadMoreState;
import app.homework.solve.R;

import com.fenrozo.business.search.video.SearchVideoActivity;
import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingRecyclerView;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class VideoPageStateObserver<T> implements Observer {
  public final SearchVideoActivity activity;

  public VideoPageStateObserver(SearchVideoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onChanged(Object o) {
    LoadMoreState loadMoreState = (LoadMoreState) o;
    switch (loadMoreState.bottomState) {
      case LOADING:
        ((PagingRecyclerView) this.activity.findCachedView(R.id.zk)).showLoading(2);
        break;
      case ERROR:
        ((PagingRecyclerView) this.activity.findCachedView(R.id.zk)).showError(2);
        break;
      case SUCCESS:
        // A null hasMore counts as no more, since only an exact true selects the has-more footer.
        if (Intrinsics.areEqual(loadMoreState.hasMore, true)) {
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
