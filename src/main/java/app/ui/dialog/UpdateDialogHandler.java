package app.ui.dialog;

import android.app.Dialog;

import app.popup.manager.PopupController;
import androidx.fragment.app.FragmentActivity;

/**
 * Always allowed to show. Shows a dialog whose button goes to the store listener; dismissal needs
 * no cleanup.
 */
public final class UpdateDialogHandler implements PopupController {
    public Dialog dialog;

    public void onDismiss() {
    }

    public boolean canShow() {
        return true;
    }

    public void showPopup(FragmentActivity fragmentActivity) {
        NonCancelableDialog nonCancelableDialog = new NonCancelableDialog(fragmentActivity, GooglePlayClickListener.INSTANCE, false);
        this.dialog = nonCancelableDialog;
        nonCancelableDialog.show();
    }

    /** Run on the head of a queue before one is picked: whether this popup may show now. */
    public boolean prepare() {
        return canShow();
    }

    public void show(FragmentActivity fragmentActivity) {
        showPopup(fragmentActivity);
    }

    /** Closes the dialog if it is up, then runs the dismissal. */
    public void dismiss() {
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
        onDismiss();
    }
}
