package app.bookmark.tab;

import com.fenrozo.business.bookmark.mvrx.tab.SubjectViewItem;

public final class ItemClickWrapper extends l2.v.c.k implements l2.v.b.l {
    public final SubjectViewHolder holder;
    public final l2.v.b.l onClick;

    @Override
    public Object a(Object var1) {
        SubjectViewItem item = (SubjectViewItem) this.holder.data;
        if (item != null) {
            l2.v.b.l listener = this.onClick;
            if (listener != null) {
                listener.a(item);
            }
        }
        return l2.o.a;
    }

    public ItemClickWrapper(SubjectViewHolder holder, l2.v.b.l onClick) {
        super(1);
        this.holder = holder;
        this.onClick = onClick;
    }
}
