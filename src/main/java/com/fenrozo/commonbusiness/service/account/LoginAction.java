/*
 * Receives the outcome of ILoginService.loginAndAction, with one method for success and one for
 * failure.
 */
package com.fenrozo.commonbusiness.service.account;

public interface LoginAction {

    void onLoginSuccess();

    void onLoginFailed();

}
