package app.solution.detail.ai;

import android.view.View;

import com.fenrozo.business.solution.detail.viewitem.SolutionPointVideoViewItem;

/**
 * Relays card clicks to the item's onClick. A null callback makes the click a no-op.
 */
public final class PointVideoClickListener implements View.OnClickListener {
    public final /* synthetic */ SolutionPointVideoViewItem $item;

    public PointVideoClickListener(SolutionPointVideoViewItem solutionPointVideoViewItem) {
        this.$item = solutionPointVideoViewItem;
    }

    @Override
    public final void onClick(View view) {
        l2.v.b.a<l2.o> onClick = this.$item.getOnClick();
        if (onClick != null) {
            onClick.invoke();
        }
    }
}
