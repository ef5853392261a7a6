/*
 * Detects a horizontal over-scroll drag on the book row that went past the whole footer. When the
 * over-scroll state changes to 3, it compares the holder's slideOffset, which BookAllSlideListener
 * keeps current, with the negated measured width of the footer view. If the drag reached that far
 * and the footer is visible, it calls the item's onSelected callback with false.
 */
package app.search.book;

import android.view.View;
import app.homework.solve.R;

import com.fenrozo.business.search.item.SearchBookAllViewItem;
import com.fenrozo.common.uistandard.drag.ViewAllFooter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import me.everything.android.ui.overscroll.IOverScrollDecor;
import me.everything.android.ui.overscroll.IOverScrollStateListener;

public final class BookAllDragEndListener implements IOverScrollStateListener {
    public final SearchBookAllViewHolder $this_apply;
    public final SearchBookAllViewItem $item;

    public BookAllDragEndListener(SearchBookAllViewHolder searchBookAllViewHolder, SearchBookAllViewItem searchBookAllViewItem) {
        this.$this_apply = searchBookAllViewHolder;
        this.$item = searchBookAllViewItem;
    }

    @Override
    public final void onOverScrollStateChange(IOverScrollDecor decor, int oldState, int newState) {
        // The oldState check means a repeated report of the same state does not fire the callback
        // a second time.
        if (oldState != newState && newState == 3) {
            SearchBookAllViewHolder searchBookAllViewHolder = this.$this_apply;
            // With a footer 120 px wide, an offset of -130 passes (-130 <= -120) and -100 does
            // not. A footer set GONE by onBindItem never triggers the callback.
            if (searchBookAllViewHolder.slideOffset <= -((ViewAllFooter) searchBookAllViewHolder.findItemView(R.id.kc)).getMeasuredWidth()
                    && ((ViewAllFooter) this.$this_apply.findItemView(R.id.kc)).getVisibility() == View.VISIBLE) {
                SearchBookAllViewItem searchBookAllViewItem = this.$item;
                if (searchBookAllViewItem != null) {
                    Function1<Boolean, Unit> onSelected = searchBookAllViewItem.getOnSelected();
                    if (onSelected != null) {
                        onSelected.invoke(false);
                    }
                }
            }
        }
    }
}
