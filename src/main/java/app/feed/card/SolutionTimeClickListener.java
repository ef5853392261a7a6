/*
 * Forwards a click to the onClick callback of the item captured when the listener was made, and
 * does nothing if the item has no callback.
 */
package app.feed.card;

import android.view.View;

import com.fenrozo.commonbusiness.feed.common.SolutionTimeViewItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SolutionTimeClickListener implements View.OnClickListener {
    public final SolutionTimeViewItem $item;

    /**
     * The item is fixed here; SolutionTimeViewHolder makes a new listener on every bind, so clicks
     * follow rebinding.
     */
    public SolutionTimeClickListener(SolutionTimeViewItem solutionTimeViewItem) {
        this.$item = solutionTimeViewItem;
    }

    @Override
    public final void onClick(View view) {
        Function1<SolutionTimeViewItem, Unit> clickAction = this.$item.getOnClick();
        if (clickAction != null) {
            clickAction.invoke(this.$item);
        }
    }
}
