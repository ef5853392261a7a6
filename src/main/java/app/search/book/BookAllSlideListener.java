/*
 * Follows the horizontal over-scroll drag of the book row. For update states 2 and 3 it stores the
 * current offset in the holder's slideOffset, which BookAllDragEndListener later compares with the
 * footer width, and passes the same offset to the footer's onDrag. Other states leave both
 * untouched.
 */
package app.search.book;

import app.homework.solve.R;

import com.fenrozo.business.search.item.SearchBookAllViewItem;
import com.fenrozo.common.uistandard.drag.ViewAllFooter;
import me.everything.android.ui.overscroll.IOverScrollDecor;
import me.everything.android.ui.overscroll.IOverScrollUpdateListener;

public final class BookAllSlideListener implements IOverScrollUpdateListener {
    public final SearchBookAllViewHolder $this_apply;

    public BookAllSlideListener(SearchBookAllViewHolder searchBookAllViewHolder, SearchBookAllViewItem searchBookAllViewItem) {
        this.$this_apply = searchBookAllViewHolder;
    }

    @Override
    public final void onOverScrollUpdate(IOverScrollDecor decor, int state, float offset) {
        if (state == 2 || state == 3) {
            SearchBookAllViewHolder searchBookAllViewHolder = this.$this_apply;
            searchBookAllViewHolder.slideOffset = offset;
            ((ViewAllFooter) searchBookAllViewHolder.findItemView(R.id.kc)).onDrag(offset);
        }
    }
}
