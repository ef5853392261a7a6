/*
 * Stand-in for the hybrid web-view monitor SDK's registry base, under the renamed package the code uses
 * (app.sdk.hybrid.monitor.webview.MonitorRegistryBase).
 */
package app.sdk.hybrid.monitor.webview;

/** Base of the monitor registry; Config is what the registry is set up with. */
public abstract class MonitorRegistryBase {
    /** The registry's set-up: the default config for monitored web views. */
    public static class Config {
        public app.sdk.hybrid.monitor.webview.config.MonitorConfig defaultConfig;
    }
}
