package app.popular.gallery.holder;

import android.view.View;

import com.fenrozo.business.library.gallery.items.BookViewItem;

import l2.o;
import l2.v.b.l;
import l2.v.c.k;

/**
 * Runs the item's onClick when one is set. With no callback, a click does nothing.
 */
public final class BookViewClickListener extends k implements l {
    public final BookViewItem item;

    public BookViewClickListener(BookViewItem bookViewItem) {
        super(1);
        this.item = bookViewItem;
    }

    @Override
    public Object a(Object obj) {
        View view = (View) obj;
        // onClick may be null, so the item can be shown without being clickable.
        l2.v.b.a<o> onClick = this.item.getOnClick();
        if (onClick != null) {
            o unit = onClick.invoke();
        }
        return o.a;
    }
}
