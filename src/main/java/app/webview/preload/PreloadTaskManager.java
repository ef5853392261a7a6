/*
 * Manages WebView preloading through a singleton. preload sizes an LRU cache from the config's
 * preload count. When that cache evicts a String-keyed entry, the eviction callback calls
 * releaseSnapshot on the singleton. If page stats are enabled in the monitor settings, the
 * callback also destroys the evicted WebView.
 */
package app.webview.preload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import npth.util.NpthUtils;
import app.web.monitor.WebMonitor;
import app.web.monitor.config.MonitorSettings;

import androidx.collection.LruCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Description: 对预加载module进行管理
 */

public class PreloadTaskManager {
    /**
     * Snapshots are keyed by the same String ids as the LRU cache entries.
     */
    public final Map<String, WebViewStatInfo> snapshots;

    public static class Holder {
        public static final PreloadTaskManager instance = new PreloadTaskManager(null);
    }

    public static PreloadTaskManager getInstance() {
        return Holder.instance;
    }

    public PreloadTaskManager(PreloadWorker preloadWorker) {
        new HashMap<>();
        new ArrayList<>();
        snapshots = new HashMap<>();
        new Handler(Looper.getMainLooper());
    }

    public static class WebViewLruCache<K, V> extends LruCache<K, V> {

        public WebViewLruCache(int maxSize) {
            super(maxSize);
        }

        @Override
        public void entryRemoved(boolean evicted, K key, V oldValue, V newValue) {
            // Only size-driven evictions act; explicit removal or replacement passes evicted false
            // and leaves the view alive.
            if (!evicted) {
                return;
            }

            if (key instanceof String) {
                // This goes through the singleton rather than an owning manager, so the lookup
                // always hits Holder.instance's snapshots.
                Holder.instance.releaseSnapshot((String) key);
            }

            MonitorSettings settings = WebMonitor.Holder.instance.config;
            boolean enablePageStat = settings != null && settings.pageStatEnabled;
            if (!enablePageStat) {
                return;
            }

            if (oldValue instanceof WebView) {
                WebView webView = (WebView) oldValue;
                String message = "[entryRemoved] " + webView.getUrl();
                NpthUtils.toBwTag("PreloadTaskManagerNew");
                webView.destroy();
            }
        }

    }

    public void preload(Context context, PreloadConfig config) {
        new WebViewLruCache<>(1);
        if (config != null) {
            int count = config.getPreloadCount();
            // Clamps the count to 2..5 and sizes the cache one below it: 0 gives 2 and size 1, 3
            // gives size 2, and 9 gives 5 and size 4.
            if (count <= 1) {
                count = 2;
            } else if (count > 5) {
                count = 5;
            }

            new WebViewLruCache<>(count - 1);
            config.getUrls();
        } else {
            // Without a config, the cache size defaults to 3.
            new WebViewLruCache<>(3);
            new ArrayList<>();
        }
    }

    public synchronized void releaseSnapshot(String key) {
        String message = "releaseSnapshot, id: " + key;
        NpthUtils.toBwTag("PreloadTaskManagerNew");
        WebViewStatInfo snapshot = snapshots.get(key);
        if (snapshot != null) {
            throw null;
        }
    }

}
