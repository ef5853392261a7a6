/*
 * Sends an access token and its lifetime to the account server for a bind or a login. Both success
 * methods read the token and expiry straight from the result before building the host's callback.
 */
package app.auth.provider;

import android.os.Bundle;

/**
 * A {@link AuthHandler} for Kakaotalk auth.
 */
public class TokenExpiryHandler extends AuthHandler {

    public String accessToken;
    public long expiresIn;

    public LoginFlow.LoginCallback loginCallback;
    public BindFlow.BindCallback authCallback;

    public static class Factory implements HandlerFactory {
        @Override
        public AuthHandler createForBind(BindFlow host) {
            return new TokenExpiryHandler(host);
        }

        @Override
        public AuthHandler createForLogin(LoginFlow host) {
            return new TokenExpiryHandler(host);
        }
    }

    public TokenExpiryHandler(BindFlow host) {
        super(host);
    }

    public TokenExpiryHandler(LoginFlow host) {
        super(host);
    }

    @Override
    public void onAuthSuccess(Bundle resultData) {
        if (bindHost != null) {
            accessToken = resultData.getString("access_token");
            // The key is expire_in, not the expires_in that AccessTokenHandler reads. When the key
            // is absent, the explicit default gives 0.
            expiresIn = resultData.getLong("expire_in", 0L);
            authCallback = bindHost.new BindCallback();
            // Replies reach the bind flow's onBindSuccess or onLoginFailure through BindCallback.
            bindHost.client.authWithAccessToken(bindHost.appId, bindHost.providerName,
                    accessToken, expiresIn, null, authCallback);
        }
    }

    @Override
    public void onLoginSuccess(Bundle resultData) {
        if (loginHost != null) {
            accessToken = resultData.getString("access_token");
            expiresIn = resultData.getLong("expire_in", 0L);
            loginCallback = loginHost.new LoginCallback();
            loginHost.client.authWithAccessToken(loginHost.appId, loginHost.providerName,
                    accessToken, expiresIn, null, loginCallback);
        }
    }

}
