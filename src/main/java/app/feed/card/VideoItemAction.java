/*
 * Click action for an ObdaLia item that ignores the clicked view and runs the item's no-argument
 * onClick. The holder argument is not kept.
 */
package app.feed.card;

import android.view.View;

import com.fenrozo.commonbusiness.feed.common.ObdaLiaViewItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VideoItemAction extends Lambda<Unit> implements Function1<Object, Unit> {
    public final ObdaLiaViewItem $item;

    public VideoItemAction(ObdaLiaViewHolder obdaLiaViewHolder, ObdaLiaViewItem obdaLiaViewItem) {
        super(1);
        this.$item = obdaLiaViewItem;
    }

    @Override
    public Unit invoke(Object obj) {
        View view = (View) obj;
        // The item's onClick must be non-null; it is read at click time from the item captured at
        // construction.
        this.$item.getOnClick().invoke();
        return Unit.INSTANCE;
    }
}
