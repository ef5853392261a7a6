/*
 * Bundles a WebView supplier, the list of idle pooled WebViews and the cap that WebViewPool.warmUp
 * checks before adding another; the list is kept by reference, not copied.
 */
package app.webview.config;

import android.webkit.WebView;

import app.webview.pool.WebViewSupplier;

import java.util.List;

public class WebViewSupplierConfig {
    public final List<WebView> idleViews;
    public final int maxSize;
    public WebViewSupplier supplier;

    public WebViewSupplierConfig(WebViewSupplier builder, List<WebView> cacheViews, int maxCacheCount) {
        supplier = builder;
        idleViews = cacheViews;
        maxSize = maxCacheCount;
    }
}
