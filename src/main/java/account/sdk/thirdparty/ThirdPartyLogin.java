package account.sdk.thirdparty;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import account.sdk.callback.LoginCallback;
import account.sdk.impl.LoginResultImpl;

/**
 * The account SDK's login with a third-party (Google/Facebook) token. Third-party sign-in is not
 * available here, so execute answers the callback with "not available" (error -1).
 */
public final class ThirdPartyLogin {
    public static final int ERROR_NOT_AVAILABLE = -1;

    public final String token;
    public final LoginCallback callback;

    private ThirdPartyLogin(String token, LoginCallback callback) {
        this.token = token;
        this.callback = callback;
    }

    public static ThirdPartyLogin login(Context context, String token, LoginCallback callback) {
        return new ThirdPartyLogin(token, callback);
    }

    /** Runs the request; the callback is called on the main thread. */
    public void execute() {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(new LoginResultImpl(false, ERROR_NOT_AVAILABLE, null, null), ERROR_NOT_AVAILABLE);
            }
        });
    }
}
