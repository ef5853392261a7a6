/*
 * Calls onLoginSuccess on the pending LoginAction, if one is set, then clears the holder so that
 * callback cannot fire a second time.
 */
package app.account.login;

import com.fenrozo.commonbusiness.service.account.LoginAction;

public final class LoginSuccessRunnable implements Runnable {
    public static final LoginSuccessRunnable INSTANCE = new LoginSuccessRunnable();

    @Override
    public final void run() {
        LoginAction cb = LoginActionHolder.loginAction;
        if (cb != null) {
            cb.onLoginSuccess();
        }
        LoginActionHolder.loginAction = null;
    }
}
