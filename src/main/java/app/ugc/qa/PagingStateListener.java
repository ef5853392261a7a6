/*
 * Forwards paging events from the fragment's list to the view model. Only state 2 calls loadMore.
 * Events that arrive before onViewCreated assigns viewModel are dropped.
 */
package app.ugc.qa;

import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingRecyclerView;

public final class PagingStateListener implements PagingRecyclerView.OnPagingListener {
    public final QaTabFragment fragment;

    @Override
    public final void onPaging(PagingRecyclerView recyclerView, int state) {
        if (state == 2) {
            QuestionViewModel model = this.fragment.viewModel;
            // This listener is set before viewModel is assigned at the end of onViewCreated, so it
            // may fire while viewModel is still null.
            if (model != null) {
                model.loadMore();
            }
        }

    }

    public PagingStateListener(QaTabFragment fragment) {
        this.fragment = fragment;
    }
}
