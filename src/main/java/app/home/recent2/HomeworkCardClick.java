package app.home.recent2;

import com.fenrozo.business.home.view.HomeworkViewItem;

/**
 * Opens the solution page for its item when the card is clicked.
 */
public final class HomeworkCardClick extends l2.v.c.k implements l2.v.b.l {
    public final HomeworkViewItem item;
    public final HomeworkViewHolder holder;

    @Override
    public Object a(Object clicked) {
        holder.openSolutionPage(item);
        return l2.o.a;
    }

    public HomeworkCardClick(HomeworkViewItem item, HomeworkViewHolder holder) {
        super(1);
        this.item = item;
        this.holder = holder;
    }
}
