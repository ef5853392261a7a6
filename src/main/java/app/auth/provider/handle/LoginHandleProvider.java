package app.auth.provider.handle;

import android.app.Activity;
import android.content.Intent;

import app.auth.provider.service.LoginResultCallback;
import app.auth.provider.service.LoginServiceRegistry;

import java.util.List;

/**
 * The Facebook sign-in service of the account SDK: starts an authorization with the given
 * permissions and reports it to the flow; the returned handle takes the activity result.
 */
public interface LoginHandleProvider {
    LoginHandle login(Activity activity, List<String> permissions, LoginServiceRegistry flow);

    /** A running authorization; gets the result of the provider's activity. */
    interface LoginHandle extends LoginResultCallback {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }
}
