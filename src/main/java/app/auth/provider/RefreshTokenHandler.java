/*
 * Sends an access token and its lifetime to the account server for a bind or a login.
 * readAccessToken reads both from the provider result before each call. The chosen constructor
 * sets only bindHost or loginHost, so only the matching success method sends anything.
 */
package app.auth.provider;

import android.os.Bundle;

/**
 * An AuthHandler with refreshToken and ExpiresIn
 */
public class RefreshTokenHandler extends AuthHandler {

    public String accessToken;
    /**
     * This field is boxed, but it is always assigned from getLong, so after a result has been read
     * it holds a number rather than null.
     */
    public Long expiresIn;

    public LoginFlow.LoginCallback loginCallback;
    public BindFlow.BindCallback authCallback;

    public static class Factory implements HandlerFactory {
        @Override
        public AuthHandler createForBind(BindFlow host) {
            return new RefreshTokenHandler(host);
        }

        @Override
        public AuthHandler createForLogin(LoginFlow host) {
            return new RefreshTokenHandler(host);
        }
    }

    public RefreshTokenHandler(BindFlow host) {
        super(host);
    }

    public RefreshTokenHandler(LoginFlow host) {
        super(host);
    }

    @Override
    public void onAuthSuccess(Bundle resultData) {
        if (bindHost != null) {
            readAccessToken(resultData);
            authCallback = bindHost.new BindCallback();
            bindHost.client.authWithAccessToken(bindHost.appId, bindHost.providerName, accessToken,
                    expiresIn, null, authCallback);
        }
    }

    @Override
    public void onLoginSuccess(Bundle resultData) {
        if (loginHost != null) {
            readAccessToken(resultData);
            loginCallback = loginHost.new LoginCallback();
            loginHost.client.authWithAccessToken(loginHost.appId, loginHost.providerName,
                    accessToken, expiresIn, null, loginCallback);
        }
    }

    public final void readAccessToken(Bundle resultData) {
        accessToken = resultData.getString("access_token");
        // The value is 0 when expires_in is absent from the bundle.
        expiresIn = resultData.getLong("expires_in");
        String uid = resultData.getString("uid");
        String refreshToken = resultData.getString("refresh_token");
    }

}
