/*
 * Stand-in for the account SDK's third-party authorization error (app.passport.sdk.oauth.OauthError).
 */
package app.passport.sdk.oauth;

/** An error of a third-party authorization: code and message. */
public class OauthError extends Exception {
    public final String code;

    public OauthError(String code, String message) {
        super(message);
        this.code = code;
    }
}
