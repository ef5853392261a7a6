/*
 * Click listener that runs the bound item's onPdfClick and ignores the view.
 */
package app.popular.gallery.holder;

import android.view.View;

import com.fenrozo.business.library.gallery.items.BookPdfViewItem;

public final class BookPdfClickListener implements View.OnClickListener {
    public final BookPdfViewItem item;

    public BookPdfClickListener(BookPdfViewItem bookPdfViewItem) {
        this.item = bookPdfViewItem;
    }

    @Override
    public final void onClick(View view) {
        // The function is fetched from the item at click time, not at construction.
        this.item.getOnPdfClick().invoke();
    }
}
