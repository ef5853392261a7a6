/*
 * Sends an access token and secret to the account server for a bind or a login, after
 * readUserToken takes them from the provider result. Both calls pass 0 as the expiry.
 */
package app.auth.provider;

import android.os.Bundle;

/**
 * A {@link AuthHandler} can handle UserToken from the resultData.
 */
public class UserTokenHandler extends AuthHandler {

    public String accessToken;
    public String secret;

    public LoginFlow.LoginCallback loginCallback;
    public BindFlow.BindCallback authCallback;

    public static class Factory implements HandlerFactory {
        @Override
        public AuthHandler createForBind(BindFlow host) {
            return new UserTokenHandler(host);
        }

        @Override
        public AuthHandler createForLogin(LoginFlow host) {
            return new UserTokenHandler(host);
        }
    }

    public UserTokenHandler(BindFlow host) {
        super(host);
    }

    public UserTokenHandler(LoginFlow host) {
        super(host);
    }

    @Override
    public void onAuthSuccess(Bundle resultData) {
        // A handler built for a login flow has no bindHost and ignores this call.
        if (bindHost != null) {
            readUserToken(resultData);
            authCallback = bindHost.new BindCallback();
            // Uses the same argument order as TokenSecretHandler: the token first, then the
            // secret.
            bindHost.client.authWithTokens(bindHost.appId, bindHost.providerName, accessToken,
                    secret, 0L, null, authCallback);
        }
    }

    @Override
    public void onLoginSuccess(Bundle resultData) {
        if (loginHost != null) {
            readUserToken(resultData);
            loginCallback = loginHost.new LoginCallback();
            loginHost.client.authWithTokens(loginHost.appId, loginHost.providerName,
                    accessToken, secret, 0L, null, loginCallback);
        }
    }

    public final void readUserToken(Bundle resultData) {
        // A missing access_token or secret key leaves that field null, and the request is still
        // sent.
        accessToken = resultData.getString("access_token");
        int uid = resultData.getInt("user_id");
        secret = resultData.getString("secret");
        long createdTime = resultData.getLong("created");
        String email = resultData.getString("email");
        String phoneNumber = resultData.getString("phone");
        String phoneAccessKey = resultData.getString("phone_access_key");
    }
}
