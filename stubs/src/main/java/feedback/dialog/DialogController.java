/*
 * Stand-in for the rating/feedback SDK's dialog controller, handed to the app's feedback dialog.
 */
package feedback.dialog;

/** Told what happens to the feedback dialog the app shows for the client. */
public interface DialogController {
    void onShow();

    void onPositiveClick();

    void onNegativeClick();

    void onDismiss();
}
