package app.search.book;

import com.fenrozo.business.search.item.SearchBookSubViewItem;

/**
 * Ignores its argument and runs the item's onClick.
 */
public final class SearchBookSubClickAction extends l2.v.c.k implements l2.v.b.l {
    public final SearchBookSubViewItem $item;

    public SearchBookSubClickAction(BookSubViewHolder bookSubViewHolder, SearchBookSubViewItem searchBookSubViewItem) {
        super(1);
        this.$item = searchBookSubViewItem;
    }

    @Override
    public Object a(Object o1) {
        // The item and its onClick are not null-checked.
        this.$item.getOnClick().invoke();
        return l2.o.a;
    }
}
