/*
 * Click handler for a subject tab cell that passes the holder's current item to the selection
 * listener.
 */
package app.bookmark.tab;

import com.fenrozo.business.bookmark.mvrx.tab.SubjectViewItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ItemClickWrapper extends Lambda implements Function1 {
    public final SubjectViewHolder holder;
    public final Function1 onClick;

    @Override
    public Object invoke(Object var1) {
        // Read at click time, so a recycled holder reports the item it now shows; with no item or
        // no listener the click does nothing.
        SubjectViewItem item = (SubjectViewItem) this.holder.item;
        if (item != null) {
            Function1 listener = this.onClick;
            if (listener != null) {
                listener.invoke(item);
            }
        }
        return Unit.INSTANCE;
    }

    public ItemClickWrapper(SubjectViewHolder holder, Function1 onClick) {
        super(1);
        this.holder = holder;
        this.onClick = onClick;
    }
}
