package app.auth.provider.handle;

import android.app.Activity;
import android.content.Intent;

import app.auth.provider.service.LoginResultCallback;
import app.auth.provider.service.LoginServiceRegistry;

/**
 * The Google sign-in service of the account SDK: starts an authorization of the given type and
 * reports it to the flow; the returned handle takes the activity result.
 */
public interface GoogleLoginHandleProvider {
    GoogleLoginHandle login(Activity activity, int type, LoginServiceRegistry flow);

    /** A running authorization; gets the result of the sign-in activity. */
    interface GoogleLoginHandle extends LoginResultCallback {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }
}
