/*
 * Consumes the Back key for a dialog whenever the controller's backCancelable option is false, so
 * Back cannot close it; every other key is left unhandled.
 */
package app.dialog.action2;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public final ActionDialogFragment controller;

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        boolean result = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Returning true marks the event as handled, which stops the dialog's own Back
                // handling.
                result = !this.controller.options.backCancelable;
                break;
        }

        return result;
    }

    public BackKeyListener(ActionDialogFragment controller) {
        this.controller = controller;
    }
}
