package app.auth.provider.google;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.auth.provider.handle.GoogleLoginHandleProvider;
import app.auth.provider.service.LoginServiceRegistry;
import passport.impl.AccountService;

/**
 * Google sign-in of the account SDK. No Google sign-in screen runs here: every login hands the flow,
 * on the main thread, the id token of this device's signed-in Google account (kept by the account
 * service stand-in, passport.impl.AccountService).
 */
public final class GoogleLoginImpl implements GoogleLoginHandleProvider {

    @Override
    public GoogleLoginHandle login(Activity activity, int type, final LoginServiceRegistry flow) {
        if (flow != null) {
            final Bundle result = new Bundle();
            result.putString("idToken", AccountService.get(activity).deviceAccount("google"));
            result.putLong("expire_in", 3600L);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    flow.onAuthorized(result);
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
