package app.auth.provider;

import app.auth.entity.response.LoginResult;
import app.auth.provider.service.LoginServiceRegistry;

/**
 * A callback interface for {@link BindFlow}.
 */
public interface AuthCallback extends LoginServiceRegistry {

    /**
     * Listener type passed to {@link #onAuthResult}.
     */
    interface Callback2 {
    }

    /**
     * Invoked when error happened in auth flow.
     */
    void onLoginFailure(LoginResult result);

    /**
     * BindFlow itself reports cancellation through onLoginFailure, with errorCode -1001.
     */
    void onLoginCancel(LoginResult result);

    void onAuthResult(LoginResult result, String code, String rawCode,
            String redirectUri, Callback2 resultListener);
}
