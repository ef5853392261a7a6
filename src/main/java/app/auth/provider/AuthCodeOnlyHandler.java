/*
 * Exchanges an authorization code from the provider result with the account server. Bind always
 * uses the plain code endpoint with no extra params. Login checks the host's useNativeLogin flag
 * and uses the native-code endpoint when it is set.
 */
package app.auth.provider;

import android.os.Bundle;

/**
 * An AuthHandler that exchanges an authorization code; login may use native login.
 */
public class AuthCodeOnlyHandler extends AuthHandler {

    public String authCode;
    public LoginFlow.LoginCallback loginCallback;
    public BindFlow.BindCallback authCallback;

    public static class Factory implements HandlerFactory {
        @Override
        public AuthHandler createForBind(BindFlow host) {
            return new AuthCodeOnlyHandler(host);
        }

        @Override
        public AuthHandler createForLogin(LoginFlow host) {
            return new AuthCodeOnlyHandler(host);
        }
    }

    public AuthCodeOnlyHandler(BindFlow host) {
        super(host);
    }

    public AuthCodeOnlyHandler(LoginFlow host) {
        super(host);
    }

    @Override
    public void onAuthSuccess(Bundle resultData) {
        // A handler built for a login flow has no bindHost and ignores this call.
        if (bindHost != null) {
            authCode = resultData.getString("auth_code");
            String state = resultData.getString("state");
            String grantedPermissions = resultData.getString("grantedPermissions");

            authCallback = bindHost.new BindCallback();
            bindHost.client.authWithCode(bindHost.appId, bindHost.providerName, authCode, 0L, null, authCallback);
        }
    }

    @Override
    public void onLoginSuccess(Bundle resultData) {
        if (loginHost != null) {
            authCode = resultData.getString("auth_code");
            String state = resultData.getString("state");
            String grantedPermissions = resultData.getString("grantedPermissions");

            loginCallback = loginHost.new LoginCallback();
            // This flag is read from the host when the result arrives, not copied at construction
            // as AuthCodeHandler copies its flags.
            if (loginHost.useNativeLogin) {
                // This endpoint takes the code first, before appId and provider name, unlike
                // authWithCode.
                loginHost.client.loginWithNativeCode(authCode, loginHost.appId,
                        loginHost.providerName, null, loginCallback);
            } else {
                loginHost.client.authWithCode(loginHost.appId, loginHost.providerName,
                        authCode, 0L, null, loginCallback);
            }
        }
    }

}
