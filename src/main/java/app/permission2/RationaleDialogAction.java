/*
 * Configures the confirm dialog it is given when the manager shows the rationale: it sets the
 * message and wires the two buttons to actions that call back into the stored settings and deny
 * listeners.
 */
package app.permission2;

import android.content.DialogInterface;

import app.homework.dialog.ConfirmDialog;
import app.homework.solve.R;

import kotlin.jvm.functions.Function1;

public class RationaleDialogAction implements Function1 {

    public final String message;
    public final DialogInterface.OnClickListener settingsListener;
    public final DialogInterface.OnClickListener denyListener;

    public RationaleDialogAction(PermissionManager manager, String message, DialogInterface.OnClickListener settingsListener, DialogInterface.OnClickListener denyListener) {
        this.message = message;
        this.settingsListener = settingsListener;
        this.denyListener = denyListener;
    }

    @Override
    public Object invoke(Object o) {
        ConfirmDialog dialog = (ConfirmDialog) o;
        dialog.setTitle(null, null, this.message);

        // The negative button opens settings and the positive button denies; both actions dismiss
        // the dialog after their listener runs.
        dialog.setNegativeButton(R.string.hw, null,new SettingsDialogAction(this));

        dialog.setPositiveButton(R.string.hu, null, new DenyDialogAction(this));
        return null;
    }
}
