package app.popular.gallery.holder;

import android.view.View;

import com.fenrozo.business.library.gallery.items.BookViewAllViewItem;

import l2.o;
import l2.v.b.l;
import l2.v.c.k;

/**
 * Runs the item's onViewAllClick on every click. The view argument is unused, and o.a is always
 * returned.
 */
public final class BookViewAllClickListener extends k implements l {
    public final BookViewAllViewItem item;

    public BookViewAllClickListener(BookViewAllViewItem bookViewAllViewItem) {
        super(1);
        this.item = bookViewAllViewItem;
    }

    @Override
    public Object a(Object obj) {
        View view = (View) obj;
        this.item.getOnViewAllClick().invoke();
        return o.a;
    }
}
