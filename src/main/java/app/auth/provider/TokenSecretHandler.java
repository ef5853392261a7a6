/*
 * Sends a token and secret pair to the account server for a bind or a login, after readAuthToken
 * takes them from the provider result. No expiry is read, so both calls pass 0.
 */
package app.auth.provider;

import android.os.Bundle;

/**
 * An AuthHandler for the twitter provider.
 */
public class TokenSecretHandler extends AuthHandler {

    public String authToken;
    public String secret;

    public LoginFlow.LoginCallback loginCallback;
    public BindFlow.BindCallback authCallback;

    public static class Factory implements HandlerFactory {
        @Override
        public AuthHandler createForBind(BindFlow host) {
            return new TokenSecretHandler(host);
        }

        @Override
        public AuthHandler createForLogin(LoginFlow host) {
            return new TokenSecretHandler(host);
        }
    }

    public TokenSecretHandler(BindFlow host) {
        super(host);
    }

    public TokenSecretHandler(LoginFlow host) {
        super(host);
    }

    @Override
    public void onAuthSuccess(Bundle resultData) {
        if (bindHost != null) {
            readAuthToken(resultData);
            authCallback = bindHost.new BindCallback();
            // The token goes first and the secret second. Swapping them would send each value in
            // the other's place.
            bindHost.client.authWithTokens(bindHost.appId, bindHost.providerName,
                    authToken, secret, 0L, null, authCallback);
        }
    }

    @Override
    public void onLoginSuccess(Bundle resultData) {
        if (loginHost != null) {
            readAuthToken(resultData);
            loginCallback = loginHost.new LoginCallback();
            loginHost.client.authWithTokens(loginHost.appId, loginHost.providerName,
                    authToken, secret, 0L, null, loginCallback);
        }
    }

    public final void readAuthToken(Bundle resultData) {
        // The keys are auth_token and secret. A missing key leaves that field null, and the
        // request is still sent.
        authToken = resultData.getString("auth_token");
        String id = resultData.getString("id");
        String username = resultData.getString("user_name");
        secret = resultData.getString("secret");
    }

}
