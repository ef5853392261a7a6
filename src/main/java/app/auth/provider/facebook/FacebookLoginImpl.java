package app.auth.provider.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import app.auth.provider.handle.LoginHandleProvider;
import app.auth.provider.service.AuthError;
import app.auth.provider.service.LoginServiceRegistry;

import java.util.List;

/**
 * Facebook sign-in of the account SDK. Facebook sign-in is not available here: every login is
 * answered on the main thread with an authorization error "not available".
 */
public final class FacebookLoginImpl implements LoginHandleProvider {

    @Override
    public LoginHandle login(Activity activity, List<String> permissions, final LoginServiceRegistry flow) {
        if (flow != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    flow.onAuthError(new AuthError("-1", "facebook sign-in is not available", false));
                }
            });
        }
        return new LoginHandle() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
            }
        };
    }
}
