package app.auth.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.auth.ApiCallback;
import app.auth.entity.response.LoginResult;

import java.util.Map;

/**
 * The account server client that exchanges a third-party authorization (token, code) for a login
 * or an account binding. Third-party sign-in is not available here, so every request is answered
 * on the main thread with an error (-1, "not available").
 */
public class AuthApiClient {
    public static final int ERROR_NOT_AVAILABLE = -1;

    public final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public AuthApiClient(Context context) {
        this.context = context;
    }

    public void authWithTokens(String appId, String platform, String accessToken, String secretOrIdToken, long expiresIn,
                               Map<String, String> extra, ApiCallback callback) {
        notAvailable(callback);
    }

    public void authWithAccessToken(String appId, String platform, String accessToken, long expiresIn,
                                    Map<String, String> extra, ApiCallback callback) {
        notAvailable(callback);
    }

    public void authWithCode(String appId, String platform, String authCode, long expiresIn,
                             Map<String, String> extra, ApiCallback callback) {
        notAvailable(callback);
    }

    public void bindWithSdkCode(String appId, String platform, String authCode, String scope, String profileKey,
                                String mobile, String code, long expiresIn, String verifyTicket, String captcha,
                                Map<String, String> extra, ApiCallback callback) {
        notAvailable(callback);
    }

    public void loginWithSdkCode(String appId, String platform, String authCode, String scope, boolean showDialog,
                                 boolean forceRefresh, Map<String, String> extra, ApiCallback callback) {
        notAvailable(callback);
    }

    public void loginWithNativeCode(String authCode, String appId, String platform, Map<String, String> extra,
                                    ApiCallback callback) {
        notAvailable(callback);
    }

    private void notAvailable(final ApiCallback callback) {
        if (callback == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(new LoginResult(false, ERROR_NOT_AVAILABLE), ERROR_NOT_AVAILABLE);
            }
        });
    }
}
