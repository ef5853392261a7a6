package app.search.book.result;

import android.view.View;

import com.fenrozo.business.search.book.SearchBookViewItem;

/**
 * 教材列表，点击教材进入目录页面
 */
public final class ItemClickAction extends l2.v.c.k implements l2.v.b.l {
    public final SearchBookViewItem viewItem;

    @Override
    public Object a(Object o1) {
        View view = (View) o1;
        // The view argument is unused. A null onClick action makes the click do nothing.
        l2.v.b.a<l2.o> clickAction = this.viewItem.getOnClick();
        if (clickAction != null) {
            clickAction.invoke();
        }
        return l2.o.a;
    }

    public ItemClickAction(TextbookViewHolder holder, SearchBookViewItem viewItem) {
        super(1);
        this.viewItem = viewItem;
    }
}
