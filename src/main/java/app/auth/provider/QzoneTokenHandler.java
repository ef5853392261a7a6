/*
 * Sends an access token and its lifetime to the account server for a bind or a login. It reads the
 * lifetime as text and parses it. Bind sends the host's provider name, while login always sends a
 * fixed provider string instead of loginHost.providerName.
 */
package app.auth.provider;

import android.os.Bundle;

/**
 * An AuthHandler for the QQ provider.
 */
public class QzoneTokenHandler extends AuthHandler {

    public String accessToken;
    public long expiresIn;
    public String expiresInText;

    public LoginFlow.LoginCallback loginCallback;
    public BindFlow.BindCallback authCallback;

    public static class Factory implements HandlerFactory {
        @Override
        public AuthHandler createForBind(BindFlow host) {
            return new QzoneTokenHandler(host);
        }

        @Override
        public AuthHandler createForLogin(LoginFlow host) {
            return new QzoneTokenHandler(host);
        }
    }

    public QzoneTokenHandler(BindFlow host) {
        super(host);
    }

    public QzoneTokenHandler(LoginFlow host) {
        super(host);
    }

    @Override
    public void onAuthSuccess(Bundle resultData) {
        if (bindHost != null) {
            // Reads the token before the callback and request, so the call uses this result's
            // values and not those of an earlier call.
            readTokenInfo(resultData);
            authCallback = bindHost.new BindCallback();
            bindHost.client.authWithAccessToken(bindHost.appId, bindHost.providerName, accessToken,
                    expiresIn, null, authCallback);
        }
    }

    @Override
    public void onLoginSuccess(Bundle resultData) {
        if (loginHost != null) {
            readTokenInfo(resultData);
            loginCallback = loginHost.new LoginCallback();
            loginHost.client.authWithAccessToken(loginHost.appId, "qzone_sns",
                    accessToken, expiresIn, null, loginCallback);
        }
    }

    public final void readTokenInfo(Bundle resultData) {
        String openId = resultData.getString("openid");
        accessToken = resultData.getString("access_token");
        // expiresInText keeps the raw text even when parsing fails.
        expiresInText = resultData.getString("expires_in");
        // "3600" gives 3600, and null or "" gives 0. "3600s" throws NumberFormatException and also
        // gives 0, so every branch assigns expiresIn.
        if (expiresInText != null && !expiresInText.isEmpty()) {
            try {
                expiresIn = Long.parseLong(expiresInText);
            } catch (NumberFormatException e) {
                expiresIn = 0;
            }
        } else {
            expiresIn = 0;
        }
    }
}
