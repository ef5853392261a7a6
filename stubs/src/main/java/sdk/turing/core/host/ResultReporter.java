/*
 * Stand-in for the captcha/risk-verification (Turing) SDK's request reporter, which the app
 * implements.
 */
package sdk.turing.core.host;

/** Told the result code, phase and duration (ms) of each SDK request. */
public interface ResultReporter {
    void report(int code, String phase, long duration);
}
