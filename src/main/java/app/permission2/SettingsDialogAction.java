/*
 * Button action for the settings button: it runs the owner's settings listener with a null dialog
 * and 0 as arguments, then dismisses the dialog it was given.
 */
package app.permission2;

import app.homework.dialog.ConfirmDialog;

import kotlin.jvm.functions.Function1;

public class SettingsDialogAction implements Function1 {

    public final RationaleDialogAction owner;

    public SettingsDialogAction(RationaleDialogAction owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object o) {
        ConfirmDialog dialog = (ConfirmDialog) o;
        owner.settingsListener.onClick(null, 0);
        dialog.dismiss();
        return null;
    }
}
