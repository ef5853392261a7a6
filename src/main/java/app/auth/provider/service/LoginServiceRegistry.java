package app.auth.provider.service;

import android.os.Bundle;

/**
 * Told the outcome of a third-party authorization (Google, Facebook): the provider's result data,
 * or the error.
 */
public interface LoginServiceRegistry {
    void onAuthorized(Bundle resultData);

    void onAuthError(AuthError error);
}
