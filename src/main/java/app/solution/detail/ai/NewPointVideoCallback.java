/*
 * Forwards each visibility change of a new point video card to the item's onCheckedChange
 * callback, and does nothing when none is set.
 */
package app.solution.detail.ai;

import app.exposure.VisibilityCallback;

import com.fenrozo.business.solution.detail.viewitem.SolutionNewPointVideoViewItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NewPointVideoCallback implements VisibilityCallback {
    public final /* synthetic */ SolutionNewPointVideoViewItem $item;

    public NewPointVideoCallback(SolutionNewPointVideoViewItem solutionNewPointVideoViewItem) {
        this.$item = solutionNewPointVideoViewItem;
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        // The callback is read from the item on every change, so one set after binding is still
        // used.
        Function1<? super Boolean, Unit> onCheckedChange = this.$item.getOnCheckedChange();
        if (onCheckedChange != null) {
            onCheckedChange.invoke(visible);
        }
    }
}
