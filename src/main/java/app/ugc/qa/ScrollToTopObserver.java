/*
 * Adapter observer that scrolls the fragment's list back to the top whenever items are inserted
 * starting at position 0. Inserts further down leave the scroll position unchanged.
 */
package app.ugc.qa;

import androidx.recyclerview.widget.RecyclerView;

import app.homework.solve.R;

import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingRecyclerView;

public final class ScrollToTopObserver extends RecyclerView.AdapterDataObserver {
    public final QaTabFragment fragment;

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        RecyclerView.LayoutManager layoutManager;
        // Also skips the scroll while the list has no layout manager set.
        if (positionStart == 0 && (layoutManager = ((PagingRecyclerView) this.fragment._$_findCachedViewById(R.id.zq)).getLayoutManager()) != null) {
            layoutManager.scrollToPosition(0);
        }

    }

    public ScrollToTopObserver(QaTabFragment fragment) {
        this.fragment = fragment;
    }
}
