/*
 * Stand-in for the account SDK's Google login service, under the renamed package the code uses
 * (app.sdk.hybrid.account.login.googleimpl.GoogleLoginServiceImpl). Google sign-in is not part of
 * this build: every login fails at once as not available.
 */
package app.sdk.hybrid.account.login.googleimpl;

import android.app.Activity;

import app.sdk.hybrid.account.login.api.GoogleLoginService;
import app.sdk.hybrid.account.login.api.google.GoogleLoginHandle;
import app.sdk.hybrid.account.login.core.LoginError;
import app.sdk.hybrid.account.login.core.LoginServiceRegistry;

/** Google login: not available. */
public class GoogleLoginServiceImpl implements GoogleLoginService {
    public GoogleLoginHandle login(Activity activity, int mode, LoginServiceRegistry callback) {
        if (callback != null) {
            callback.onLoginError(new LoginError(-1, "Google login not available"));
        }
        return new GoogleLoginHandle();
    }
}
