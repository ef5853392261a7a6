/*
 * Holds the state and helpers shared by login and bind flows: a static table from provider name to
 * handler factory, plus the client, app id, provider name and login type that each flow carries.
 * When authorization succeeds, a flow looks up its provider in providers. When a provider reports
 * an error, buildErrorResult turns it into a failed LoginResult.
 */
package app.auth.provider;

import android.content.Context;
import android.text.TextUtils;

import app.auth.entity.response.LoginResult;
import app.auth.network.AuthApiClient;
import app.auth.provider.service.AuthError;
import app.auth.provider.service.LoginServiceRegistry;

import java.util.HashMap;
import java.util.Map;

/**
 * A base class for {@link LoginFlow} and {@link BindFlow}.
 */
public abstract class AuthBase implements LoginServiceRegistry {
    /**
     * Filled once in the static block and read by provider name. A name with no entry makes both
     * flows skip handling without any callback.
     */
    public static Map<String, AuthHandler.HandlerFactory> providers;
    static {
        providers = new HashMap<String, AuthHandler.HandlerFactory>();
        providers.put("google", new IdTokenHandler.Factory());
        providers.put("facebook", new AccessTokenHandler.Factory());
        providers.put("twitter", new TokenSecretHandler.Factory());
        providers.put("line", new SimpleTokenHandler.Factory());
        providers.put("kakaotalk", new TokenExpiryHandler.Factory());
        providers.put("vk", new UserTokenHandler.Factory());
        providers.put("tiktok", new AuthGrantHandler.Factory());
    }

    public AuthApiClient client;

    public String appId;

    /** The login provider name. */
    public String providerName;

    public int loginType;

    public AuthBase(Context context, String appId, String providerName) {
        // The client is built on the application context, so it does not keep the caller's context
        // alive.
        context = context.getApplicationContext();
        this.client = new AuthApiClient(context);
        this.appId = appId;
        this.providerName = providerName;
        this.loginType = 0;
    }

    /**
     * Builds the error result for a failed third-party authorization.
     */
    public LoginResult buildErrorResult(AuthError error) {
        LoginResult loginResult =
                new LoginResult(false, 10047);
        // A cancel gives -1001 and any other error gives -1004. detailErrorCode starts equal to
        // that value and is replaced only when error.errorCode parses as an int. For example, "42"
        // gives 42, while "abc" prints the exception and keeps -1001 or -1004.
        loginResult.errorCode = error.isCancel ? -1001 : -1004;
        loginResult.detailErrorCode = loginResult.errorCode;
        try {
          if (!TextUtils.isEmpty(error.errorCode)) {
            loginResult.detailErrorCode = Integer.parseInt(error.errorCode);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
        // Falls back to errorDetail when errorMsg is null or empty.
        loginResult.errorMsg = TextUtils.isEmpty(error.errorMsg) ? error.errorDetail : error.errorMsg;
        return loginResult;
    }
}
