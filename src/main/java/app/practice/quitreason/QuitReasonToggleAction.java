/*
 * Toggles one quit reason when its row is tapped. The flag is flipped first because both the icon
 * refresh and the dialog's confirm-button update read it.
 */
package app.practice.quitreason;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 选择特定原因的动作.
 */
public final class QuitReasonToggleAction extends Lambda implements Function1 {
    public final QuitReasonDialog.QuitReasonViewHolder holder;
    public final QuitReasonDialog.QuitReasonItem item;

    @Override
    public Object invoke(Object o1) {
        View it = (View) o1;
        this.item.selected = !this.item.selected;
        this.holder.updateCheckIcon();
        // Runs after the flip so the confirm state reflects the new selection.
        this.holder.onSelectionChanged.invoke();
        return Unit.INSTANCE;
    }

    public QuitReasonToggleAction(QuitReasonDialog.QuitReasonViewHolder holder, QuitReasonDialog.QuitReasonItem item) {
        super(1);
        this.holder = holder;
        this.item = item;
    }
}
