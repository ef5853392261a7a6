package app.solution.detail.ai;

import app.exposure.VisibilityCallback;

import com.fenrozo.business.solution.detail.viewitem.SolutionNewPointVideoViewItem;

/**
 * Forwards impression visibility changes to the item's onCheckedChange. With no callback set,
 * changes are ignored.
 */
public final class NewPointVideoCallback implements VisibilityCallback {
    public final /* synthetic */ SolutionNewPointVideoViewItem $item;

    public NewPointVideoCallback(SolutionNewPointVideoViewItem solutionNewPointVideoViewItem) {
        this.$item = solutionNewPointVideoViewItem;
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        l2.v.b.l<Boolean, l2.o> onCheckedChange = this.$item.getOnCheckedChange();
        if (onCheckedChange != null) {
            onCheckedChange.a(visible);
        }
    }
}
