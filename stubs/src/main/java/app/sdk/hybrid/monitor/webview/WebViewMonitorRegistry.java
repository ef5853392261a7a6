/*
 * Stand-in for the hybrid web-view monitor SDK's registry of monitored web views, under the renamed package the
 * code uses (app.sdk.hybrid.monitor.webview.WebViewMonitorRegistry). Monitor upload is not part of this build.
 */
package app.sdk.hybrid.monitor.webview;

import android.webkit.WebView;

import app.sdk.hybrid.monitor.webview.config.MonitorConfig;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/** Knows which web views are monitored, their config and their tags. */
public class WebViewMonitorRegistry extends MonitorRegistryBase {
    public static final MonitorRegistryBase instance = new WebViewMonitorRegistry();

    private final Map<WebView, Map<String, String>> tags = Collections.synchronizedMap(new WeakHashMap<>());
    private volatile Config config;
    public volatile String lastUrl;
    public MonitorReporter reporter;

    /** Sets the registry up; its default config then applies to every web view. */
    public void init(Config registryConfig) {
        config = registryConfig;
    }

    /** The config of the view: the default one set in init, or null. */
    public MonitorConfig getConfig(WebView view) {
        Config current = config;
        return current != null ? current.defaultConfig : null;
    }

    public boolean isMonitored(WebView view) {
        return view != null && getConfig(view) != null;
    }

    public String getTag(WebView view, String key) {
        Map<String, String> viewTags = tags.get(view);
        return viewTags != null ? viewTags.get(key) : null;
    }

    public void setTag(WebView view, String key, String value) {
        if (view == null) {
            return;
        }
        synchronized (tags) {
            Map<String, String> viewTags = tags.get(view);
            if (viewTags == null) {
                viewTags = new HashMap<>();
                tags.put(view, viewTags);
            }
            viewTags.put(key, value);
        }
    }

    /** Keeps the last url the monitor script was injected into. */
    public void recordUrl(String url) {
        lastUrl = url;
    }
}
