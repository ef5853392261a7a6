/*
 * Exchanges a provider authorization code with the account server for a bind or a login. The
 * host's useSdk flag chooses between the SDK-code endpoints and the plain code endpoint. The
 * constructors copy the host's flags at creation, so later changes on the host do not reach this
 * handler, while params refers to the host's own map. On the login SDK path, a mobile-check flag
 * may be added to that map before the call.
 */
package app.auth.provider;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class AuthCodeHandler extends AuthHandler {
    public boolean useSdk;
    public Map<String, String> params;

    public BindFlow.BindCallback authCallback;
    public String authCode;

    public LoginFlow.LoginCallback loginCallback;
    public boolean showDialog;
    public boolean checkMobile;
    public boolean forceRefresh;

    public static class Factory implements HandlerFactory {
        @Override
        public AuthHandler createForBind(BindFlow host) {
            return new AuthCodeHandler(host);
        }

        @Override
        public AuthHandler createForLogin(LoginFlow host) {
            return new AuthCodeHandler(host);
        }
    }

    public AuthCodeHandler(BindFlow host) {
        super(host);
        // Bind copies only useSdk and params, so checkMobile, showDialog and forceRefresh stay
        // false for a bind handler.
        useSdk = host.useSdk;
        params = host.params;
    }

    public AuthCodeHandler(LoginFlow host) {
        super(host);
        useSdk = host.useSdk;
        showDialog = host.showDialog;
        checkMobile = host.checkMobile;
        params = host.params;
        forceRefresh = host.forceRefresh;
    }

    @Override
    public void onAuthSuccess(Bundle resultData) {
        if (bindHost != null) {
            authCode = resultData.getString("auth_code");
            authCallback = bindHost.new BindCallback();
            if (useSdk) {
                bindHost.client.bindWithSdkCode(bindHost.appId, bindHost.providerName,
                        authCode, null, null, null, null, 0L, null, null, params,
                        authCallback);
            } else {
                bindHost.client.authWithCode(bindHost.appId, bindHost.providerName,
                        authCode, 0L, params, authCallback);
            }
        }
    }

    @Override
    public void onLoginSuccess(Bundle resultData) {
        if (loginHost != null) {
            authCode = resultData.getString("auth_code");
            loginCallback = loginHost.new LoginCallback();
            if (useSdk) {
                if (checkMobile) {
                    // With a null map, a new one is made here and kept on this handler only.
                    // Otherwise the host's map is changed in place, so the flag also stays on the
                    // host's params for later logins.
                    if (params == null) {
                        params = new HashMap<>();
                    }
                    params.put("check_mobile", "1");
                }
                loginHost.client.loginWithSdkCode(loginHost.appId, loginHost.providerName,
                        authCode, null, showDialog,
                        forceRefresh, params, loginCallback);
            } else {
                loginHost.client.authWithCode(loginHost.appId, loginHost.providerName,
                        authCode, 0L, params, loginCallback);
            }
        }
    }
}
