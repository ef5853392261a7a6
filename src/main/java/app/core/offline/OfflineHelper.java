package app.core.offline;

import android.webkit.WebResourceResponse;
import android.webkit.WebView;

/**
 * Runs web requests against the configured offline sources; a request none of them answers goes
 * to the fallback, which holds no offline package here and so lets the request go to the network.
 */
public class OfflineHelper {
    public final OfflineConfig config;
    public volatile boolean enabled = true;
    public final OfflineRequestHandler fallbackInterceptor = new OfflineRequestHandler() {
        @Override
        public WebResourceResponse intercept(WebView webView, String url) {
            return null;
        }
    };

    public OfflineHelper(OfflineConfig config) {
        this.config = config;
    }
}
