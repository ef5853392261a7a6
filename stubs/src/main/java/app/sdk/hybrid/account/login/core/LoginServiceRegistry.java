/*
 * Stand-in for the account SDK's third-party login callback, under the renamed package the code uses
 * (app.sdk.hybrid.account.login.core.LoginServiceRegistry).
 */
package app.sdk.hybrid.account.login.core;

import android.os.Bundle;

/** Told the outcome of a third-party login: the platform's token data, or the error. */
public interface LoginServiceRegistry {
    void onLoginSuccess(Bundle bundle);

    void onLoginError(LoginError error);
}
