/*
 * Click handler for a textbook list row that receives the clicked View, ignores it, runs the view
 * item's onClick callback, and returns Unit.
 */
package app.search.book.result;

import android.view.View;

import com.fenrozo.business.search.book.SearchBookViewItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 教材列表，点击教材进入目录页面
 */
public final class ItemClickAction extends Lambda implements Function1 {
    public final SearchBookViewItem viewItem;

    @Override
    public Object invoke(Object o1) {
        View view = (View) o1;
        Function0<Unit> clickAction = this.viewItem.getOnClick();
        // A null onClick means the item has no action, so the click is dropped.
        if (clickAction != null) {
            clickAction.invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * The holder argument is accepted but not stored; only the view item is kept.
     */
    public ItemClickAction(TextbookViewHolder holder, SearchBookViewItem viewItem) {
        super(1);
        this.viewItem = viewItem;
    }
}
