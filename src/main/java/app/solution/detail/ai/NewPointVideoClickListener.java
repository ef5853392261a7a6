/*
 * Runs the item's onClick callback on each click, reading it from the item at click time.
 */
package app.solution.detail.ai;

import android.view.View;

import com.fenrozo.business.solution.detail.viewitem.SolutionNewPointVideoViewItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NewPointVideoClickListener implements View.OnClickListener {
    public final /* synthetic */ SolutionNewPointVideoViewItem $item;

    public NewPointVideoClickListener(SolutionNewPointVideoViewItem solutionNewPointVideoViewItem) {
        this.$item = solutionNewPointVideoViewItem;
    }

    @Override
    public final void onClick(View view) {
        Function0<Unit> onClick = this.$item.getOnClick();
        // With no onClick on the item, a click does nothing.
        if (onClick != null) {
            onClick.invoke();
        }
    }
}
