/*
 * One-argument dialog callback that only dismisses the dialog given to its constructor and returns
 * Unit; the dialog passed to invoke is ignored.
 */
package app.account.personal;

import app.homework.dialog.ConfirmDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UpdateUserAction extends Lambda<Unit> implements Function1<ConfirmDialog, Unit> {
    public final ConfirmDialog dialog;

    public UpdateUserAction(ConfirmDialog commonDialog) {
        super(1);
        this.dialog = commonDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(ConfirmDialog clickedDialog) {
        ConfirmDialog.dismissDialog(this.dialog);
        return Unit.INSTANCE;
    }
}
