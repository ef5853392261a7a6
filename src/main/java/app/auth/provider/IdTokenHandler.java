/*
 * Sends an id token and its expiry to the account server for a bind or a login. Before each call,
 * extractTokens chooses which bundle keys hold the token. It decides from the host's loginType
 * and, for type 1, from whether the registered login service is enabled. Both paths pass null as
 * the first token and the id token as the second.
 */
package app.auth.provider;

import android.os.Bundle;

import app.auth.provider.api.LoginService;
import app.auth.provider.impl.DefaultLoginService;
import app.auth.provider.service.LoginServiceLoader;

/**
 * A {@link AuthHandler} for Google auth.
 */
public class IdTokenHandler extends AuthHandler {

    public String idToken;
    public long expireTime;

    public static class Factory implements HandlerFactory {
        @Override
        public AuthHandler createForBind(BindFlow host) {
            return new IdTokenHandler(host);
        }

        @Override
        public AuthHandler createForLogin(LoginFlow host) {
            return new IdTokenHandler(host);
        }
    }

    public LoginFlow.LoginCallback loginCallback;
    public BindFlow.BindCallback authCallback;

    public IdTokenHandler(BindFlow host) {
        super(host);
    }

    public IdTokenHandler(LoginFlow host) {
        super(host);
    }

    @Override
    public void onAuthSuccess(Bundle resultData) {
        if (bindHost != null) {
            extractTokens(resultData, bindHost.loginType);
            authCallback = bindHost.new BindCallback();
            bindHost.client.authWithTokens(bindHost.appId, bindHost.providerName, null,
                    idToken, expireTime, null, authCallback);
        }
    }

    @Override
    public void onLoginSuccess(Bundle resultData) {
        if (loginHost != null) {
            extractTokens(resultData, loginHost.loginType);
            loginCallback = loginHost.new LoginCallback();
            loginHost.client.authWithTokens(loginHost.appId, loginHost.providerName, null,
                    idToken, expireTime, null, loginCallback);
        }
    }

    public final void extractTokens(Bundle resultData, int loginType) {
        // For loginType 0, extractIdToken always runs and reads idToken and expire_in. For
        // loginType 1, it runs only when hitExtractIdTokens returns true. For loginType 1 with the
        // service absent or disabled, or for any other type such as 2, the code reads id_token and
        // access_token_expiration_time instead.
        if (loginType != 0 && (loginType != 1 || !hitExtractIdTokens())) {
            idToken = resultData.getString("id_token");
            expireTime = resultData.getLong("access_token_expiration_time");
        } else {
            extractIdToken(resultData);
        }
    }

    // Whether the registered login service is present and enabled.
    private boolean hitExtractIdTokens() {
        LoginService loginService = LoginServiceLoader.getService(LoginService.class);
        // A null service returns false before the cast is reached.
        return loginService != null && ((DefaultLoginService) loginService).isEnabled();
    }

    public final void extractIdToken(Bundle resultData) {
        String id = resultData.getString("id");
        idToken = resultData.getString("idToken");
        // The expiry is 0 when expire_in is absent.
        expireTime = resultData.getLong("expire_in", 0L);
        String displayName =
                resultData.getString("display_name");
    }
}
