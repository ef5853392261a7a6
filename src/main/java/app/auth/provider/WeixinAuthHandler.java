/*
 * Sends an authorization code to the account server for a bind or a login, with a fixed provider
 * string in place of the host's providerName. readAuthCode sets authCode from the result before
 * each call.
 */
package app.auth.provider;

import android.os.Bundle;

/**
 * An AuthHandler that authorizes with weixin provider.
 */
public class WeixinAuthHandler extends AuthHandler {

    public LoginFlow.LoginCallback loginCallback;
    public BindFlow.BindCallback authCallback;

    public String authCode;

    public static class Factory implements HandlerFactory {
        @Override
        public AuthHandler createForBind(BindFlow host) {
            return new WeixinAuthHandler(host);
        }

        @Override
        public AuthHandler createForLogin(LoginFlow host) {
            return new WeixinAuthHandler(host);
        }
    }

    public WeixinAuthHandler(BindFlow host) {
        super(host);
    }

    public WeixinAuthHandler(LoginFlow host) {
        super(host);
    }

    @Override
    public void onAuthSuccess(Bundle resultData) {
        if (bindHost != null) {
            readAuthCode(resultData);
            authCallback = bindHost.new BindCallback();
            // Passes 0L and null params. This handler does not consult the host's useSdk or
            // params.
            bindHost.client.authWithCode(bindHost.appId, "weixin",
                    authCode, 0L, null, authCallback);
        }
    }

    @Override
    public void onLoginSuccess(Bundle resultData) {
        if (loginHost != null) {
            readAuthCode(resultData);
            loginCallback = loginHost.new LoginCallback();
            loginHost.client.authWithCode(loginHost.appId, "weixin",
                    authCode, 0L, null, loginCallback);
        }
    }

    public final void readAuthCode(Bundle resultData) {
        // A missing auth_code key leaves authCode null.
        authCode = resultData.getString("auth_code");
        String state = resultData.getString("state");
        String url = resultData.getString("url");
        String openId = resultData.getString("openId");
    }
}
