package app.feed.card;

import android.view.View;

import com.fenrozo.commonbusiness.feed.common.SolutionVideoViewItem;

import l2.o;
import l2.v.b.l;
import l2.v.c.k;

// 点击时把当前的视频条目交给回调
public final class SolutionVideoClickAction extends k implements l {
    /**
     * Holds the view holder and the callback; the item is read from the holder each time, not
     * captured once.
     */
    public final SolutionVideoViewHolder host;
    public final l onClick;

    @Override // l2.v.b.l
    public Object a(Object it) {
        // The view argument is never used here.
        View view = (View) it;
        SolutionVideoViewItem item = (SolutionVideoViewItem) this.host.model;
        // Nothing is passed on when the holder has no model or no callback, but o.a is still
        // returned.
        if (item != null) {
            l callback = this.onClick;
            if (callback != null) {
                o unit = (o) callback.a(item);
            }
        }
        return o.a;
    }

    public SolutionVideoClickAction(SolutionVideoViewHolder host, l onClick) {
        super(1);
        this.host = host;
        this.onClick = onClick;
    }
}
