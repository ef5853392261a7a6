/*
 * Stand-in for the captcha/risk SDK's configuration holder, under the renamed package the code uses
 * (app.sdk.turing.core.settings.TuringConfigHolder). The SDK is not available, so no config is set.
 */
package app.sdk.turing.core.settings;

/** The SDK's configuration, null until the SDK is set up (never, here). */
public final class TuringConfigHolder {
    public static volatile TuringConfig config;

    private TuringConfigHolder() {
    }
}
