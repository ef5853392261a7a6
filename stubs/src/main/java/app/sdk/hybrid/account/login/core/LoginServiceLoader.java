/*
 * Stand-in for the account SDK's third-party login service lookup, under the renamed package the code
 * uses (app.sdk.hybrid.account.login.core.LoginServiceLoader). Third-party sign-in is not part of
 * this build: no login service is available.
 */
package app.sdk.hybrid.account.login.core;

/** Finds the login service of a platform. */
public final class LoginServiceLoader {
    private LoginServiceLoader() {
    }

    /** Always null: no third-party login service is available. */
    public static <T> T getService(Class<T> type) {
        return null;
    }
}
