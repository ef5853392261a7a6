package app.auth.provider.impl;

import app.auth.provider.api.LoginService;

/**
 * The account SDK's native login service. It is not available here, so it reports itself
 * disabled and Google tokens are read from the plain result fields.
 */
public class DefaultLoginService implements LoginService {
    public boolean isEnabled() {
        return false;
    }
}
