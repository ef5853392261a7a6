/*
 * Stand-in for the captcha SDK's verification result callback, under the renamed package the code uses (app.turing.VerifyResultCallback).
 * Captcha verification is not part of this build.
 */
package app.turing;

/** Told how a verification ended: success, or an error code and message. */
public interface VerifyResultCallback {
    void onSuccess();

    void onFailure(int errorCode, String message);
}
