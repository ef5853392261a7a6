/*
 * Sends an access token and its lifetime from a provider result to the account server, for either
 * a bind or a login. The Factory builds one handler per flow, and the chosen constructor sets only
 * bindHost or loginHost. Only the matching success method does anything. Both paths call readToken
 * first and then pass a callback bound to the host flow.
 */
package app.auth.provider;

import android.os.Bundle;

/**
 * An AuthHandler for providers that return an access token with its expiry.
 */
public class AccessTokenHandler extends AuthHandler {

    public String accessToken;
    public long expiresIn;

    public BindFlow.BindCallback authCallback;
    public LoginFlow.LoginCallback loginCallback;

    public static class Factory implements HandlerFactory {
        @Override
        public AuthHandler createForBind(BindFlow host) {
            return new AccessTokenHandler(host);
        }

        @Override
        public AuthHandler createForLogin(LoginFlow host) {
            return new AccessTokenHandler(host);
        }
    }

    public AccessTokenHandler(BindFlow host) {
        super(host);
    }

    public AccessTokenHandler(LoginFlow host) {
        super(host);
    }

    @Override
    public void onAuthSuccess(Bundle resultData) {
        if (bindHost != null) {
            readToken(resultData);
            authCallback = bindHost.new BindCallback();
            // The callback is an inner instance of bindHost, so the server's answer reaches that
            // flow's onBindSuccess or onLoginFailure.
            bindHost.client.authWithAccessToken(bindHost.appId, bindHost.providerName, accessToken,
                    expiresIn, null, authCallback);
        }
    }

    @Override
    public void onLoginSuccess(Bundle resultData) {
        if (loginHost != null) {
            readToken(resultData);
            loginCallback = loginHost.new LoginCallback();
            loginHost.client.authWithAccessToken(loginHost.appId, loginHost.providerName,
                    accessToken, expiresIn, null, loginCallback);
        }
    }

    public final void readToken(Bundle resultData) {
        // A missing key leaves accessToken null and expiresIn 0, because Bundle.getLong defaults
        // to 0.
        accessToken = resultData.getString("access_token");
        String uid = resultData.getString("user_id");
        expiresIn = resultData.getLong("expires_in");
    }
}
