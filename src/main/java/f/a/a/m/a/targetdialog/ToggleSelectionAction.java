/*
 * Row click handler that flips its item's selected flag and redraws that row's check icon, leaving
 * the rest of the list as it was.
 */
package f.a.a.m.a.targetdialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ToggleSelectionAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final DialogItemViewHolder holder;
    public final DialogItem item;

    public ToggleSelectionAction(DialogItemViewHolder dialogItemViewHolder, DialogItem dialogItem) {
        super(1);
        this.holder = dialogItemViewHolder;
        this.item = dialogItem;
    }

    @Override
    public Unit invoke(View view) {
        this.item.selected = !this.item.selected;
        // The icon is updated directly on the holder, because no change is reported to the
        // adapter.
        this.holder.updateCheckIcon();
        return Unit.INSTANCE;
    }
}
