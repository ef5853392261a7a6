package app.auth.provider;

import app.auth.entity.response.LoginResult;
import app.auth.provider.service.LoginServiceRegistry;

/**
 * Result sink for LoginFlow; LoginCallback forwards server responses here.
 */
public interface LoginResultListener extends LoginServiceRegistry {
    /**
     * Invoked when login succeeded.
     */
    void onSuccess(LoginResult result);

    /**
     * Invoked when error happened in login flow.
     */
    void onFailure(LoginResult result);
}
