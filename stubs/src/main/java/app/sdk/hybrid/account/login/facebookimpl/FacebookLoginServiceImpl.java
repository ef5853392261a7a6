/*
 * Stand-in for the account SDK's Facebook login service, under the renamed package the code uses
 * (app.sdk.hybrid.account.login.facebookimpl.FacebookLoginServiceImpl). Facebook sign-in is not
 * part of this build: every login fails at once as not available.
 */
package app.sdk.hybrid.account.login.facebookimpl;

import android.app.Activity;

import java.util.List;

import app.sdk.hybrid.account.login.api.FacebookLoginService;
import app.sdk.hybrid.account.login.api.facebook.LoginHandle;
import app.sdk.hybrid.account.login.core.LoginError;
import app.sdk.hybrid.account.login.core.LoginServiceRegistry;

/** Facebook login: not available. */
public class FacebookLoginServiceImpl implements FacebookLoginService {
    public LoginHandle login(Activity activity, List<String> permissions, LoginServiceRegistry callback) {
        if (callback != null) {
            callback.onLoginError(new LoginError(-1, "Facebook login not available"));
        }
        return new LoginHandle();
    }
}
