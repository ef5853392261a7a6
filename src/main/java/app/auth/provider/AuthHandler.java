package app.auth.provider;

import android.os.Bundle;

/**
 * An abstract class for the handler of different auth types.
 */
public abstract class AuthHandler {

    /**
     * A factory to construct proper {@link AuthHandler} according to provider.
     */
    public interface HandlerFactory {
        public AuthHandler createForBind(BindFlow host);
        public AuthHandler createForLogin(LoginFlow host);
    }

    /**
     * Exactly one host is set, depending on the constructor, and the other stays null. The shown
     * handlers check for their host first, so onLoginSuccess on a bind-built handler does nothing.
     */
    public BindFlow bindHost;
    public LoginFlow loginHost;

    public AuthHandler(BindFlow host) {
        this.bindHost = host;
    }

    public AuthHandler(LoginFlow host) {
        this.loginHost = host;
    }

    /**
     * Handles the authorization result of a bind flow.
     * @param resultData the result of authentication.
     */
    public abstract void onAuthSuccess(Bundle resultData);

    /**
     * Handles the authorization result of a login flow.
     * @param resultData the result of authentication.
     */
    public abstract void onLoginSuccess(Bundle resultData);
}
