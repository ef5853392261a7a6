/*
 * Adapter data observer that scrolls the fragment's list back to the first item whenever items are
 * inserted at position 0, so new entries at the head are in view.
 */
package app.feed.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.homework.solve.R;

import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingRecyclerView;

public final class ScrollToTopAdapterObserver extends RecyclerView.AdapterDataObserver {
    public final FeedFragment fragment;

    public ScrollToTopAdapterObserver(FeedFragment feedFragment) {
        this.fragment = feedFragment;
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        // Inserts at any other position leave the scroll alone, and a missing list or layout
        // manager also skips the scroll.
        if (positionStart == 0) {
            RecyclerView pagingRecyclerView = (PagingRecyclerView) this.fragment._$_findCachedViewById(R.id.xl);
            if (pagingRecyclerView != null) {
                RecyclerView.LayoutManager layoutManager = pagingRecyclerView.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.scrollToPosition(0);
                }
            }
        }
    }
}
