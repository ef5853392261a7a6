/*
 * Stand-in for the account SDK's third-party login error, under the renamed package the code uses
 * (app.sdk.hybrid.account.login.core.LoginError).
 */
package app.sdk.hybrid.account.login.core;

/** Why a third-party login failed: a code and a message. */
public class LoginError {
    public final int errorCode;
    public final String message;

    public LoginError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }
}
