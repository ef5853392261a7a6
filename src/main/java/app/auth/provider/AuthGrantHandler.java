/*
 * Handles a grant result that carries an authorization code and sends the code to the account
 * server for a bind or a login. The host's useSdk flag, copied at construction, chooses the
 * SDK-code endpoint or the plain code endpoint. The login SDK call also passes the host's
 * showDialog and forceRefresh. Unlike AuthCodeHandler, it passes null for params on every path.
 */
package app.auth.provider;

import android.os.Bundle;

/**
 * An {@link AuthHandler} can handle auth grant as resultData
 *
 *  For example, Tiktok
 */
public class AuthGrantHandler extends AuthHandler {

    public boolean useSdk;
    public boolean showDialog;
    public boolean forceRefresh;

    public String authCode;

    public LoginFlow.LoginCallback loginCallback;
    public BindFlow.BindCallback authCallback;

    public static class Factory implements HandlerFactory {
        @Override
        public AuthHandler createForBind(BindFlow host) {
            return new AuthGrantHandler(host);
        }

        @Override
        public AuthHandler createForLogin(LoginFlow host) {
            return new AuthGrantHandler(host);
        }
    }

    public AuthGrantHandler(BindFlow host) {
        super(host);
        // Bind copies only useSdk, so showDialog and forceRefresh keep their false defaults on a
        // bind handler.
        useSdk = host.useSdk;
    }

    public AuthGrantHandler(LoginFlow host) {
        super(host);
        useSdk = host.useSdk;
        showDialog = host.showDialog;
        forceRefresh = host.forceRefresh;
    }

    @Override
    public void onAuthSuccess(Bundle resultData) {
        if (bindHost != null) {
            // readAuthCode must run before the call below because it sets authCode. A missing
            // auth_code key leaves authCode null, and the request is still sent.
            readAuthCode(resultData);
            authCallback = bindHost.new BindCallback();
            if (useSdk) {
                bindHost.client.bindWithSdkCode(bindHost.appId, bindHost.providerName,
                        authCode, null, null, null, null, 0L, null, null, null, authCallback);
            } else {
                bindHost.client.authWithCode(bindHost.appId, bindHost.providerName,
                        authCode, 0L, null, authCallback);
            }
        }
    }

    @Override
    public void onLoginSuccess(Bundle resultData) {
        if (loginHost != null) {
            readAuthCode(resultData);
            loginCallback = loginHost.new LoginCallback();
            if (useSdk) {
                loginHost.client.loginWithSdkCode(loginHost.appId, loginHost.providerName,
                        authCode, null, showDialog, forceRefresh, null, loginCallback);
            } else {
                loginHost.client.authWithCode(loginHost.appId, loginHost.providerName,
                        authCode, 0L, null, loginCallback);
            }
        }
    }

    public final void readAuthCode(Bundle resultData) {
        authCode = resultData.getString("auth_code");
        String state = resultData.getString("state");
        String grantedPermission = resultData.getString("granted_permission");
        Bundle extras = resultData.getBundle("extras");
    }
}
