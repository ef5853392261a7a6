/*
 * Paging listener that asks the fragment's list view model to load the next page.
 */
package app.home.recent2;

import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingRecyclerView;

public final class LoadMoreListener implements PagingRecyclerView.OnPagingListener {
    public final RecentTabFragment fragment;

    public LoadMoreListener(RecentTabFragment recentTabFragment) {
        this.fragment = recentTabFragment;
    }

    @Override
    public final void onPaging(PagingRecyclerView pagingRecyclerView, int i) {
        // Only the value 2 triggers loading, and every other value passed to onPaging is ignored.
        if (i == 2) {
            this.fragment.getListViewModel().loadMore();
        }
    }
}
