/*
 * One-argument Kotlin function used as the click callback of a tab row; it forwards the holder's
 * current item to a stored onClick function.
 */
package app.solution.view;

import com.fenrozo.business.solution.widget.TabViewItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TabClickHandler extends Lambda implements Function1 {
    public final TabViewHolder holder;
    public final Function1 onClick;

    public TabClickHandler(TabViewHolder tabViewHolder, Function1 lVar) {
        super(1);
        this.holder = tabViewHolder;
        this.onClick = lVar;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object view) {
        // The item is read when the click happens rather than at construction; a null item or null
        // callback turns the click into a no-op that still returns Unit.
        TabViewItem tabViewItem = (TabViewItem) this.holder.item;
        if (tabViewItem != null) {
            Function1 lVar = this.onClick;
            if (lVar != null) {
                lVar.invoke(tabViewItem);
            }
        }
        return Unit.INSTANCE;
    }
}
