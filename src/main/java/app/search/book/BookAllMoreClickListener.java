/*
 * Click handler for the PressTextView under R.id.ab0, attached in
 * SearchBookAllViewHolder.onBindItem. It calls the item's onSelected callback with true, the same
 * callback the drag path calls with false. A null item or a null callback makes the click do
 * nothing.
 */
package app.search.book;

import android.view.View;

import com.fenrozo.business.search.item.SearchBookAllViewItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BookAllMoreClickListener implements View.OnClickListener {
    public final SearchBookAllViewItem $item;

    public BookAllMoreClickListener(SearchBookAllViewItem searchBookAllViewItem) {
        this.$item = searchBookAllViewItem;
    }

    @Override
    public final void onClick(View view) {
        SearchBookAllViewItem searchBookAllViewItem = this.$item;
        if (searchBookAllViewItem != null) {
            Function1<Boolean, Unit> onSelected = searchBookAllViewItem.getOnSelected();
            if (onSelected != null) {
                onSelected.invoke(true);
            }
        }
    }
}
