/*
 * A login callback for a subscribe action. On success it records a "subscribe" click on the held
 * dialog and then subscribes by invite code. Failure does nothing.
 */
package app.push.authorization;

import com.fenrozo.commonbusiness.service.account.LoginAction;

public final class SubscribeLoginCallback implements LoginAction {
    public final SubscribeDialogHolder owner;

    @Override
    public void onLoginSuccess() {
        owner.dialog.trackClick("subscribe");
        owner.dialog.subscribeByInviteCode();
    }

    @Override
    public void onLoginFailed() {
    }

    public SubscribeLoginCallback(SubscribeDialogHolder subscribeDialogHolder) {
        owner = subscribeDialogHolder;
    }
}
