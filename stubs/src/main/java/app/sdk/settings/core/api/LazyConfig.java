/*
 * Stand-in for the settings SDK's lazily supplied configuration, under the renamed package the code
 * uses (app.sdk.settings.core.api.LazyConfig).
 */
package app.sdk.settings.core.api;

/** The part of the settings configuration given late: the app's update version code. */
public class LazyConfig {
    public final String updateVersionCode;

    public LazyConfig(Builder builder, Object unused) {
        this.updateVersionCode = builder.updateVersionCode;
    }

    /** Collects the values. */
    public static class Builder {
        public String updateVersionCode;

        public Builder(Object unused) {
        }
    }
}
