/*
 * One-argument function object bound to a homework item and its holder; when the card's click
 * listener invokes it, it ignores its argument and opens the solution page for that item.
 */
package app.home.recent2;

import com.fenrozo.business.home.view.HomeworkViewItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HomeworkCardClick extends Lambda implements Function1 {
    public final HomeworkViewItem item;
    public final HomeworkViewHolder holder;

    @Override
    public Object invoke(Object clicked) {
        holder.openSolutionPage(item);
        return Unit.INSTANCE;
    }

    public HomeworkCardClick(HomeworkViewItem item, HomeworkViewHolder holder) {
        super(1);
        this.item = item;
        this.holder = holder;
    }
}
