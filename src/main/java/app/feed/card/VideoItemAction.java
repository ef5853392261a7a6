package app.feed.card;

import android.view.View;

import com.fenrozo.commonbusiness.feed.common.ObdaLiaViewItem;

/**
 * Click handler that runs the item's onClick each time the view is clicked.
 */
public final class VideoItemAction extends l2.v.c.k implements l2.v.b.l {
    public final ObdaLiaViewItem $item;

    public VideoItemAction(ObdaLiaViewHolder obdaLiaViewHolder, ObdaLiaViewItem obdaLiaViewItem) {
        super(1);
        this.$item = obdaLiaViewItem;
    }

    @Override
    public Object a(Object obj) {
        View view = (View) obj;
        this.$item.getOnClick().invoke();
        return l2.o.a;
    }
}
