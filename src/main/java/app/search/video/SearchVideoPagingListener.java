/*
 * Asks the view model for the next page when the recycler view reports paging state 2; every other
 * state is ignored.
 */
package app.search.video;

import com.fenrozo.business.search.video.SearchVideoActivity;
import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingRecyclerView;

public final class SearchVideoPagingListener implements PagingRecyclerView.OnPagingListener {
  public final SearchVideoActivity activity;

  public SearchVideoPagingListener(SearchVideoActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onPaging(PagingRecyclerView pagingRecyclerView, int state) {
    if (state == 2) {
      activity.viewModel.loadMore();
    }
  }
}
