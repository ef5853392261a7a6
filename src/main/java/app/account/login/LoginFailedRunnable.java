/*
 * Calls onLoginFailed on the pending LoginAction, if one is set, then clears the holder so that
 * callback cannot fire a second time.
 */
package app.account.login;

import com.fenrozo.commonbusiness.service.account.LoginAction;

public final class LoginFailedRunnable implements Runnable {
    public static final LoginFailedRunnable INSTANCE = new LoginFailedRunnable();

    @Override
    public final void run() {
        LoginAction cb = LoginActionHolder.loginAction;
        if (cb != null) {
            cb.onLoginFailed();
        }
        LoginActionHolder.loginAction = null;
    }
}
