package app.push.authorization;

import com.fenrozo.business.main.dialog.SubscribeDialog;

/**
 * The subscribe dialog a login was started from, so the subscription can go on after the login.
 */
public final class SubscribeDialogHolder {
    public final SubscribeDialog dialog;

    public SubscribeDialogHolder(SubscribeDialog dialog) {
        this.dialog = dialog;
    }
}
