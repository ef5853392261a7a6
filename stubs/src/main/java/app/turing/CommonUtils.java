/*
 * Stand-in for the captcha SDK's shared helpers, under the renamed package the code uses (app.turing.CommonUtils).
 * Captcha verification is not part of this build.
 */
package app.turing;

/** Helpers of the captcha SDK; here the verification outcome is accepted and dropped. */
public final class CommonUtils {
    private CommonUtils() {
    }

    /** Reports the outcome of a second verification (0 is success); nothing is waiting for it here. */
    public static void reportResult(int code, String message) {
    }
}
