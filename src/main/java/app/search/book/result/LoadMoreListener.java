/*
 * Paging listener for the textbook result list that asks the activity's view model to load the
 * next page.
 */
package app.search.book.result;

import com.fenrozo.business.search.book.SearchBookActivity;
import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingRecyclerView;

public final class LoadMoreListener implements PagingRecyclerView.OnPagingListener {
    public final SearchBookActivity activity;

    @Override
    public final void onPaging(PagingRecyclerView recyclerView, int direction) {
        // Only direction 2 triggers loading. The state observers pass the same value to
        // showLoading, showHasMore and showNoMore, and any other direction is ignored here.
        if (direction == 2) {
            this.activity.viewModel.loadMore();
        }
    }

    public LoadMoreListener(SearchBookActivity activity) {
        this.activity = activity;
    }
}
