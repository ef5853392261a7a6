package app.feed.card;

import android.view.View;

import com.fenrozo.commonbusiness.feed.common.SolutionTextViewItem;

public final class SolutionTextClickAction extends l2.v.c.k implements l2.v.b.l {
    public final SolutionTextViewHolder holder;
    public final l2.v.b.l onClick;

    public SolutionTextClickAction(SolutionTextViewHolder solutionTextViewHolder, l2.v.b.l onClick) {
        super(1);
        this.holder = solutionTextViewHolder;
        this.onClick = onClick;
    }

    /**
     * Reads the holder's item at click time, so a rebound holder reports its new item; a null item
     * or onClick makes it do nothing.
     */
    @Override
    public Object a(Object obj) {
        View view = (View) obj;
        SolutionTextViewItem solutionTextViewItem = (SolutionTextViewItem) this.holder.item;
        if (solutionTextViewItem != null) {
            l2.v.b.l onClick = this.onClick;
            if (onClick != null) {
                onClick.a(solutionTextViewItem);
            }
        }
        return l2.o.a;
    }
}
