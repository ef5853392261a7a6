/*
 * Runs the item's onClick callback, read at click time, whenever the card is clicked.
 */
package app.solution.detail.ai;

import android.view.View;

import com.fenrozo.business.solution.detail.viewitem.SolutionPointVideoViewItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PointVideoClickListener implements View.OnClickListener {
    public final /* synthetic */ SolutionPointVideoViewItem $item;

    public PointVideoClickListener(SolutionPointVideoViewItem solutionPointVideoViewItem) {
        this.$item = solutionPointVideoViewItem;
    }

    @Override
    public final void onClick(View view) {
        Function0<Unit> onClick = this.$item.getOnClick();
        // A missing onClick turns the click into a no-op.
        if (onClick != null) {
            onClick.invoke();
        }
    }
}
