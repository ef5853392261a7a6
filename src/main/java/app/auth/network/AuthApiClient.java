package app.auth.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.auth.ApiCallback;
import account.model.UserInfo;
import app.auth.entity.response.LoginResult;
import app.auth.provider.BindFlow;
import app.auth.provider.LoginFlow;
import passport.impl.AccountService;

import java.util.Map;

/**
 * The account server client that exchanges a third-party authorization (token, code) for a login
 * or an account binding, answered on the main thread by the account service stand-in
 * (passport.impl.AccountService): a login with a token signs in the user kept for that platform
 * account, in a new session, and a bind with a token links that platform account to the signed-in user;
 * an empty token gets error -1, a bind without a session or of another user's account the service's error.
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
        login(platform, accessToken != null ? accessToken : secretOrIdToken, callback);
    }

    public void authWithAccessToken(String appId, String platform, String accessToken, long expiresIn,
                                    Map<String, String> extra, ApiCallback callback) {
        login(platform, accessToken, callback);
    }

    public void authWithCode(String appId, String platform, String authCode, long expiresIn,
                             Map<String, String> extra, ApiCallback callback) {
        login(platform, authCode, callback);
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

    /**
     * Signs in the user of the platform account token for a login callback, or links the account to the signed-in
     * user for a bind callback; anything else is not available.
     */
    private void login(String platform, String token, final ApiCallback callback) {
        boolean bind = callback instanceof BindFlow.BindCallback;
        if (!bind && !(callback instanceof LoginFlow.LoginCallback) || token == null || token.isEmpty()) {
            notAvailable(callback);
            return;
        }
        AccountService service = AccountService.get(context);
        int error = bind ? service.bindAccount(platform + ":" + token) : 0;
        if (error != 0) {
            answerError(callback, error);
            return;
        }
        final LoginResult result = new LoginResult(true, 0);
        result.userInfo = bind ? service.current(new UserInfo()) : service.signIn(platform + ":" + token, new UserInfo());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(result);
            }
        });
    }

    private void notAvailable(ApiCallback callback) {
        answerError(callback, ERROR_NOT_AVAILABLE);
    }

    private void answerError(final ApiCallback callback, final int error) {
        if (callback == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(new LoginResult(false, error), error);
            }
        });
    }
}
