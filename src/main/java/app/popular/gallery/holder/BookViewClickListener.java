/*
 * Function1 click handler that ignores its view argument, runs the item's onClick if it is set and
 * returns Unit.INSTANCE.
 */
package app.popular.gallery.holder;

import android.view.View;

import com.fenrozo.business.library.gallery.items.BookViewItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BookViewClickListener extends Lambda implements Function1 {
    public final BookViewItem item;

    public BookViewClickListener(BookViewItem bookViewItem) {
        super(1);
        this.item = bookViewItem;
    }

    @Override
    public Object invoke(Object obj) {
        View view = (View) obj;
        Function0<Unit> onClick = this.item.getOnClick();
        // onClick is read at click time and may be null, in which case the click does nothing.
        if (onClick != null) {
            onClick.invoke();
        }
        return Unit.INSTANCE;
    }
}
