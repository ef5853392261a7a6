/*
 * Gathers what the web monitor needs: a MonitorConfig, the SDK client, the WebView pool host,
 * sample rate, page-stat and overseas flags, URL white- and blacklists, config and report URL
 * lists, pool size and the registry config. Callers fill a SettingsBuilder's public fields and
 * pass it to the public two-argument constructor. That constructor copies each field as a
 * reference, so the lists stay shared with the builder. The builder's enabled flag is read but not
 * stored.
 */
package app.web.monitor.config;

import app.sdk.hybrid.monitor.webview.MonitorRegistryBase;
import app.webview.pool.WebViewPoolHost;
import monitor.sdk.SdkMonitorConfig;

import java.util.List;

public class MonitorSettings {
    public MonitorConfig config;
    public SdkMonitorConfig client;
    public WebViewPoolHost host;

    public int sampleRate;
    public boolean pageStatEnabled;

    /**
     * When true, CommonParamsProvider adds oversea=1 to the common upload parameters.
     */
    public boolean overseas;

    public List<String> whitelist;
    public List<String> blacklist;
    public List<String> slardarConfigUrls;
    public List<String> slardarReportUrls;
    public int poolSize;
    public MonitorRegistryBase.Config iesMonitorConfig;

    private MonitorSettings(SettingsBuilder builder) {
        this.config = builder.config;
        this.sampleRate = builder.sampleRate;
        this.host = builder.host;
        this.client = builder.client;
        boolean enabled = builder.enabled;
        this.pageStatEnabled = builder.pageStatEnabled;
        this.overseas = builder.overseas;
        this.whitelist = builder.whitelist;
        this.blacklist = builder.blacklist;
        this.slardarConfigUrls = builder.slardarConfigUrls;
        this.slardarReportUrls = builder.slardarReportUrls;
        this.poolSize = builder.poolSize;
        this.iesMonitorConfig = builder.iesMonitorConfig;
    }

    /**
     * Compiler-style access to the private constructor; the second argument is unused.
     */
    public MonitorSettings(SettingsBuilder builder, Object marker) {
        this(builder);
    }

    public static class SettingsBuilder {
        public MonitorConfig config;
        public SdkMonitorConfig client;
        public WebViewPoolHost host;

        public int sampleRate;
        /**
         * Defaults to true, while every other builder field starts at the Java default of null, 0
         * or false.
         */
        public boolean enabled = true;
        public boolean pageStatEnabled;
        public boolean overseas;
        public List<String> whitelist;
        public List<String> blacklist;
        public List<String> slardarConfigUrls;
        public List<String> slardarReportUrls;
        public int poolSize;
        public MonitorRegistryBase.Config iesMonitorConfig;
    }
}
