/*
 * Process-wide monitor state, reached through Holder.instance, that holds the settings, SDK client
 * and pool host and decides whether monitoring runs. Its two request methods pass URLs and offline
 * resources on to the PreloadConfig singleton.
 */
package app.web.monitor;

import android.webkit.WebResourceResponse;

import app.sdk.hybrid.monitor.webview.MonitorRegistryBase;
import app.web.monitor.config.MonitorSettings;
import app.web.monitor.stat.client.SlardarClient;
import app.webview.pool.WebViewPoolHost;
import monitor.sdk.SdkMonitorConfig;
import com.sdk.kit.preload.cache.model.OfflineResource;
import preload.cache.PreloadConfig;

public class WebMonitor {
    public MonitorSettings config;
    public SdkMonitorConfig client;
    public WebViewPoolHost hostInfo;

    public boolean debugEnabled;
    public boolean sdkEnabled;
    public boolean initialized;
    public MonitorRegistryBase.Config iesMonitorConfig;

    public static class Holder {
        public static final WebMonitor instance = new WebMonitor();
    }

    /**
     * Returns false while client is null. Otherwise it returns the bw_enable_ies_monitor switch
     * from SlardarClient, whose getInstance throws IllegalStateException if its instance was never
     * set.
     */
    public boolean isMonitorEnabled() {
        if (client == null) {
            return false;
        }
        return SlardarClient.getInstance().isServiceEnabled("bw_enable_ies_monitor");
    }

    public WebResourceResponse interceptRequest(OfflineResource resource) {
        return PreloadConfig.getInstance().toWebResponse(resource);
    }

    public OfflineResource createRequest(String url) {
        return PreloadConfig.getInstance().getPreload(url);
    }
}
