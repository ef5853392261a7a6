package app.solution.view;

import com.fenrozo.business.solution.widget.TabViewItem;

import l2.o;
import l2.v.b.l;
import l2.v.c.k;

public final class TabClickHandler extends k implements l {
    public final TabViewHolder holder;
    public final l onClick;

    public TabClickHandler(TabViewHolder tabViewHolder, l lVar) {
        super(1);
        this.holder = tabViewHolder;
        this.onClick = lVar;
    }

    @Override // l2.v.b.l
    public Object a(Object view) {
        // The item is read from the holder at click time, not at bind time. A missing item or
        // missing callback does nothing.
        TabViewItem tabViewItem = (TabViewItem) this.holder.item;
        if (tabViewItem != null) {
            l lVar = this.onClick;
            if (lVar != null) {
                lVar.a(tabViewItem);
            }
        }
        return o.a;
    }
}
