package app.core.offline;

import android.webkit.WebResourceResponse;
import android.webkit.WebView;

/**
 * An offline source that can answer a web view's request from local files; null when it holds no
 * file for the url.
 */
public interface OfflineRequestHandler extends OfflineHandler {
    WebResourceResponse intercept(WebView webView, String url);
}
