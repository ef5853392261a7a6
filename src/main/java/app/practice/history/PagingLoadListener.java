/*
 * Bridges the paging list's callback to the view model: only a paging request with direction 2
 * asks for the next page, and any other direction is ignored.
 */
package app.practice.history;

import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingRecyclerView;

public final class PagingLoadListener implements PagingRecyclerView.OnPagingListener {
    public final SubjectHistoryFragment fragment;

    @Override
    public final void onPaging(PagingRecyclerView pagingRecyclerView, int direction) {
        if (direction == 2) {
            this.fragment.viewModel.loadMore();
        }
    }

    public PagingLoadListener(SubjectHistoryFragment subjectHistoryFragment) {
        this.fragment = subjectHistoryFragment;
    }
}
