package app.auth.provider.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.auth.provider.handle.LoginHandleProvider;
import app.auth.provider.service.LoginServiceRegistry;
import passport.impl.AccountService;

import java.util.List;

/**
 * Facebook sign-in of the account SDK. No Facebook login screen runs here: every login hands the
 * flow, on the main thread, the access token of this device's signed-in Facebook account (kept by
 * the account service stand-in, passport.impl.AccountService).
 */
public final class FacebookLoginImpl implements LoginHandleProvider {

    @Override
    public LoginHandle login(Activity activity, List<String> permissions, final LoginServiceRegistry flow) {
        if (flow != null) {
            final Bundle result = new Bundle();
            result.putString("access_token", AccountService.get(activity).deviceAccount("facebook"));
            result.putLong("expires_in", 3600L);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    flow.onAuthorized(result);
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
