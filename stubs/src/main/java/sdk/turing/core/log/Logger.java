/*
 * Stand-in for the captcha/risk SDK's logger interface, under the renamed package the code uses (sdk.turing.core.log.Logger).
 */
package sdk.turing.core.log;

/** The app's logger that the SDK writes to; the SDK is not available here, so nothing is written. */
public interface Logger {
}
