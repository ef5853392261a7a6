package app.push.authorization;

import com.fenrozo.business.main.dialog.LoginSubscribeAction;
import com.fenrozo.commonbusiness.service.account.LoginAction;

/**
 * On login success, logs the "confirm" click before subscribing. On failure, it only marks the
 * follow alert as pending again.
 */
public final class SubscribeDialogLoginCallback implements LoginAction {
    public final LoginSubscribeAction dialogRef;

    @Override
    public void onLoginSuccess() {
        dialogRef.subscribeDialog.trackAlertClick("confirm");
        dialogRef.subscribeDialog.subscribeByInviteCode();
    }

    @Override
    public void onLoginFailed() {
        // Login failure does not subscribe; the follow alert is shown again on the next resume.
        dialogRef.subscribeDialog.pendingShow = true;
    }

    public SubscribeDialogLoginCallback(LoginSubscribeAction loginSubscribeAction) {
        dialogRef = loginSubscribeAction;
    }
}
