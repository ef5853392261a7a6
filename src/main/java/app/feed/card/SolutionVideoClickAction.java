/*
 * One-argument Kotlin function used as a click handler. It ignores the clicked view and forwards
 * the holder's current video item to an optional callback.
 */
package app.feed.card;

import android.view.View;

import com.fenrozo.commonbusiness.feed.common.SolutionVideoViewItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// 点击时把当前的视频条目交给回调
public final class SolutionVideoClickAction extends Lambda<Unit> implements Function1<Object, Unit> {
    public final SolutionVideoViewHolder host;
    public final Function1 onClick;

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Object it) {
        View view = (View) it;
        // The item is read from the holder at click time, so it reflects whatever the holder is
        // bound to when the click happens, not at construction.
        SolutionVideoViewItem item = this.host.item;
        // Nothing happens if the holder has no item or no callback was given. The callback's
        // return value is discarded, and Unit is always returned.
        if (item != null) {
            Function1 callback = this.onClick;
            if (callback != null) {
                Unit unit = (Unit) callback.invoke(item);
            }
        }
        return Unit.INSTANCE;
    }

    public SolutionVideoClickAction(SolutionVideoViewHolder host, Function1 onClick) {
        // Passes arity 1 to Lambda to match Function1.
        super(1);
        this.host = host;
        this.onClick = onClick;
    }
}
