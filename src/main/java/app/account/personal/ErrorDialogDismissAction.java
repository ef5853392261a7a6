/*
 * Kotlin one-argument callback for the error dialog's button: it closes the dialog it was built
 * with and returns Unit, without reading the clicked argument.
 */
package app.account.personal;

import app.homework.dialog.ConfirmDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ErrorDialogDismissAction extends Lambda implements Function1 {
    public final ConfirmDialog dialog;

    @Override
    public Object invoke(Object clickedDialog) {
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }

    public ErrorDialogDismissAction(ConfirmDialog dialog) {
        super(1);
        this.dialog = dialog;
    }
}
