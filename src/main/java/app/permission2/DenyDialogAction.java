/*
 * Button action for the rationale dialog's deny button: it runs the owner's deny listener with a
 * null dialog and 0 as arguments, then dismisses the dialog it was given.
 */
package app.permission2;

import app.homework.dialog.ConfirmDialog;

import kotlin.jvm.functions.Function1;

public class DenyDialogAction implements Function1 {
    public final RationaleDialogAction owner;

    public DenyDialogAction(RationaleDialogAction owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object o) {
        ConfirmDialog dialog = (ConfirmDialog) o;
        owner.denyListener.onClick(null, 0);
        dialog.dismiss();
        return null;
    }
}
