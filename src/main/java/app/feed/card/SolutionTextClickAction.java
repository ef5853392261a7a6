/*
 * Click action for a solution text card that passes the holder's current item to an optional
 * callback.
 */
package app.feed.card;

import android.view.View;

import com.fenrozo.commonbusiness.feed.common.SolutionTextViewItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SolutionTextClickAction extends Lambda<Unit> implements Function1<Object, Unit> {
    public final SolutionTextViewHolder holder;
    public final Function1 onClick;

    public SolutionTextClickAction(SolutionTextViewHolder solutionTextViewHolder, Function1 onClick) {
        super(1);
        this.holder = solutionTextViewHolder;
        this.onClick = onClick;
    }

    @Override
    public Unit invoke(Object obj) {
        View view = (View) obj;
        // Reads the item at click time rather than at construction, so after the holder is rebound
        // the click reports the newly bound item. A null item or a null callback makes the click
        // do nothing.
        SolutionTextViewItem solutionTextViewItem = this.holder.item;
        if (solutionTextViewItem != null) {
            Function1 onClick = this.onClick;
            if (onClick != null) {
                onClick.invoke(solutionTextViewItem);
            }
        }
        return Unit.INSTANCE;
    }
}
