/*
 * Forwards each visibility change reported for a book sub-item to that item's onSelected function,
 * passing the flag boxed as a Boolean.
 */
package app.search.book;

import app.exposure.VisibilityCallback;
import com.fenrozo.business.search.item.SearchBookSubViewItem;

/**
 * on book visible changed
 */
public final class BookSubItemCallback implements VisibilityCallback {

    public final SearchBookSubViewItem bookItem;

    public BookSubItemCallback(SearchBookSubViewItem bookItem) {
        this.bookItem = bookItem;
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        bookItem.getOnSelected().invoke(Boolean.valueOf(visible));
    }
}
