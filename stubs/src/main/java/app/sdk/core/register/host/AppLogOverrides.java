/*
 * Stand-in for the analytics (AppLog) SDK's host overrides, under the renamed package the code uses (app.sdk.core.register.host.AppLogOverrides).
 * Analytics upload is not part of this build.
 */
package app.sdk.core.register.host;

/** Overrides of the analytics hosts; null keeps the defaults. */
public final class AppLogOverrides {
    public static volatile String hostOverride;

    private AppLogOverrides() {
    }
}
