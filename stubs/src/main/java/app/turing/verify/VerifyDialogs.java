/*
 * Stand-in for the captcha SDK's verification dialogs, under the renamed package the code uses (app.turing.verify.VerifyDialogs).
 * Captcha verification is not part of this build.
 */
package app.turing.verify;

import app.turing.VerifyResultCallback;
import app.turing.manager.TwiceVerifyManager;

/** The verification dialogs. */
public final class VerifyDialogs {
    private VerifyDialogs() {
    }

    /** The listener of a verification dialog, passing the outcome to callback. */
    public static class DialogListener implements TwiceVerifyManager.VerifyListener {
        public final VerifyResultCallback callback;

        public DialogListener(VerifyResultCallback callback) {
            this.callback = callback;
        }
    }
}
