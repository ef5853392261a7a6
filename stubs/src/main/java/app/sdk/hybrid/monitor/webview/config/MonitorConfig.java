/*
 * Stand-in for the hybrid web-view monitor SDK's per-view config, under the renamed package the code uses
 * (app.sdk.hybrid.monitor.webview.config.MonitorConfig).
 */
package app.sdk.hybrid.monitor.webview.config;

import app.sdk.hybrid.monitor.webview.MonitorReporter;

/** The monitor settings of one web view: whether it is on, its script and reporter. */
public class MonitorConfig {
    public boolean enabled;
    public String name;
    public String script;
    public boolean override;
    public MonitorReporter reporter;
}
