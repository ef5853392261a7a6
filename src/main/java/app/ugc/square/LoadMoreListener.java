/*
 * Paging callback for the question feed. When the list reports paging state 2 it asks the
 * fragment's view model for the next page. Any other state, or a view model not yet assigned, does
 * nothing.
 */
package app.ugc.square;

import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingRecyclerView;

public final class LoadMoreListener implements PagingRecyclerView.OnPagingListener {
	public final UgcSquareFragment $fragment;

	@Override
	public final void onPaging(PagingRecyclerView view, int state) {
		if(state == 2) {
			UgcSquareViewModel model = this.$fragment.viewModel;
			if(model != null) {
				model.loadMore();
			}
		}

	}

	public LoadMoreListener(UgcSquareFragment fragment) {
		this.$fragment = fragment;
	}
}
