/*
 * Scroll listener installed by SearchBookAllViewHolder. Each time scrolling comes to rest it
 * writes the strip's horizontal scroll offset into the item, so the position survives recycling
 * and ScrollByAction can restore it on attach.
 */
package app.search.book;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrozo.business.search.item.SearchBookAllViewItem;

public final class SearchBookScrollListener extends RecyclerView.OnScrollListener {
    public final SearchBookAllViewItem $item;

    public SearchBookScrollListener(SearchBookAllViewHolder searchBookAllViewHolder, SearchBookAllViewItem searchBookAllViewItem) {
        super();
        this.$item = searchBookAllViewItem;
    }

    // Remembers the horizontal offset once scrolling has come to rest
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Dragging and settling states are skipped.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        SearchBookAllViewItem searchBookAllViewItem = this.$item;
        // A null item leaves nowhere to save the offset, so nothing happens.
        if (searchBookAllViewItem != null) {
            searchBookAllViewItem.setPosition(recyclerView.computeHorizontalScrollOffset());
        }
    }
}
