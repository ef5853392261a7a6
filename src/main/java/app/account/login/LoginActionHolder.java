/*
 * Holds the one pending LoginAction that the login success and failure runnables fire and then
 * clear.
 */
package app.account.login;

import com.fenrozo.commonbusiness.service.account.LoginAction;

public final class LoginActionHolder {
    public static LoginAction loginAction;
    public static final LoginActionHolder instance = new LoginActionHolder();
}
