/*
 * Forwards paging events from the list to the fragment's view model.
 */
package app.learn.history;

import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingRecyclerView;

public final class WatchHistoryPagingListener implements PagingRecyclerView.OnPagingListener {
    public final WatchHistoryFragment fragment;

    public WatchHistoryPagingListener(WatchHistoryFragment watchHistoryFragment) {
        this.fragment = watchHistoryFragment;
    }

    @Override
    public final void onPaging(PagingRecyclerView pagingRecyclerView, int state) {
        // Only state 2 starts loadMore; every other state is ignored.
        if (state == 2) {
            this.fragment.viewModel.loadMore();
        }
    }
}
