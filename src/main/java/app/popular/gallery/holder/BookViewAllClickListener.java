package app.popular.gallery.holder;

import android.view.View;

import com.fenrozo.business.library.gallery.items.BookViewAllViewItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Runs the item's onViewAllClick on every click. The view argument is unused, and Unit.INSTANCE is always
 * returned.
 */
public final class BookViewAllClickListener extends Lambda implements Function1 {
    public final BookViewAllViewItem item;

    public BookViewAllClickListener(BookViewAllViewItem bookViewAllViewItem) {
        super(1);
        this.item = bookViewAllViewItem;
    }

    @Override
    public Object invoke(Object obj) {
        View view = (View) obj;
        this.item.getOnViewAllClick().invoke();
        return Unit.INSTANCE;
    }
}
