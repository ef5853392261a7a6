package app.auth.provider.google;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import app.auth.provider.handle.GoogleLoginHandleProvider;
import app.auth.provider.service.AuthError;
import app.auth.provider.service.LoginServiceRegistry;

/**
 * Google sign-in of the account SDK. Google sign-in is not available here: every login is answered
 * on the main thread with an authorization error "not available".
 */
public final class GoogleLoginImpl implements GoogleLoginHandleProvider {

    @Override
    public GoogleLoginHandle login(Activity activity, int type, final LoginServiceRegistry flow) {
        if (flow != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    flow.onAuthError(new AuthError("-1", "google sign-in is not available", false));
                }
            });
        }
        return new GoogleLoginHandle() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
            }
        };
    }
}
