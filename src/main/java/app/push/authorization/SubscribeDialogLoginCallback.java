package app.push.authorization;

import com.fenrozo.business.main.dialog.LoginSubscribeAction;
import com.fenrozo.commonbusiness.service.account.LoginAction;

/**
 * On login success, logs the "confirm" click before subscribing. On failure, it only sets the
 * dialog's title flag.
 */
public final class SubscribeDialogLoginCallback implements LoginAction {
    public final LoginSubscribeAction dialogRef;

    @Override
    public void onLoginSuccess() {
        dialogRef.dialog.logClick("confirm");
        dialogRef.dialog.subscribe();
    }

    @Override
    public void onLoginFailed() {
        // Login failure does not subscribe.
        dialogRef.dialog.title = true;
    }

    public SubscribeDialogLoginCallback(LoginSubscribeAction loginSubscribeAction) {
        dialogRef = loginSubscribeAction;
    }
}
