/*
 * Sends only an access token to the account server for a bind or a login, and always passes 0 as
 * the expiry. Each success method reads access_token directly from the result.
 */
package app.auth.provider;

import android.os.Bundle;

/**
 * An AuthHandler for the line provider.
 */
public class SimpleTokenHandler extends AuthHandler {

    public String accessToken;

    public LoginFlow.LoginCallback loginCallback;
    public BindFlow.BindCallback authCallback;

    public static class Factory implements HandlerFactory {
        @Override
        public AuthHandler createForBind(BindFlow host) {
            return new SimpleTokenHandler(host);
        }

        @Override
        public AuthHandler createForLogin(LoginFlow host) {
            return new SimpleTokenHandler(host);
        }
    }

    public SimpleTokenHandler(BindFlow host) {
        super(host);
    }

    public SimpleTokenHandler(LoginFlow host) {
        super(host);
    }

    @Override
    public void onAuthSuccess(Bundle resultData) {
        // A handler built for a login flow has no bindHost and ignores this call.
        if (bindHost != null) {
            accessToken = resultData.getString("access_token");
            authCallback = bindHost.new BindCallback();
            // No expiry is read from the result, so 0L is sent. A missing access_token key sends
            // null.
            bindHost.client.authWithAccessToken(bindHost.appId, bindHost.providerName,
                    accessToken, 0L, null, authCallback);
        }
    }

    @Override
    public void onLoginSuccess(Bundle resultData) {
        if (loginHost != null) {
            accessToken = resultData.getString("access_token");
            loginCallback = loginHost.new LoginCallback();
            loginHost.client.authWithAccessToken(loginHost.appId, loginHost.providerName,
                    accessToken, 0L, null, loginCallback);
        }
    }
}
