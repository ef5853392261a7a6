package app.push.authorization;

import androidx.fragment.app.DialogFragment;

/**
 * Wraps a call to dismissAllowingStateLoss() on the given fragment so it can run later as a Runnable.
 */
public final class DismissRunnable implements Runnable {
    public final DialogFragment dialog;

    @Override
    public final void run() {
        dialog.dismissAllowingStateLoss();
    }

    public DismissRunnable(DialogFragment dialogFragment) {
        dialog = dialogFragment;
    }
}
