/*
 * Adapter observer that scrolls the feed back to the top when items are inserted at position 0, so
 * new items at the head are in view. Inserts elsewhere, such as appended pages, leave the scroll
 * alone. The fragment registers it with the adapter when the view is created and unregisters it
 * when the view is destroyed.
 */
package app.ugc.square;

import androidx.recyclerview.widget.RecyclerView;

import app.homework.solve.R;

import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingRecyclerView;

public final class ScrollToTopObserver extends RecyclerView.AdapterDataObserver {
	public final UgcSquareFragment $fragment;

	@Override
	public void onItemRangeInserted(int positionStart, int itemCount) {
		if(positionStart == 0) {
			RecyclerView.LayoutManager layoutManager = ((PagingRecyclerView)$fragment._$_findCachedViewById(R.id.zu)).getLayoutManager();
			if(layoutManager != null) {
				layoutManager.scrollToPosition(0);
			}
		}

	}

	public ScrollToTopObserver(UgcSquareFragment fragment) {
		this.$fragment = fragment;
	}
}
