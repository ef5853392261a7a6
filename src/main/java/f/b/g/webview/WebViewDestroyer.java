/*
 * Runnable that tears down the WebView taken from a WebViewContainer: it stops loading, blanks the
 * page, clears cache and history, detaches the view and destroys it.
 */
package f.b.g.webview;

import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

import app.webview.wrapper.WebViewContainer;

/**
 * WebView销毁Runnable
 */
public class WebViewDestroyer implements Runnable {
    public final WebViewContainer host;
    public WebView webView;

    public WebViewDestroyer(WebViewContainer host) {
        this.host = host;
        // The WebView is read once, so run acts on this view even if host later holds another.
        webView = this.host.webView;
    }

    @Override
    public void run() {
        webView.stopLoading();
        webView.loadUrl("about:blank");
        webView.clearCache(true);
        webView.clearHistory();
        ViewParent parent = webView.getParent();
        // The view is detached only under a ViewGroup parent; destroy runs either way.
        if (parent != null && parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(webView);
        }
        webView.destroy();
    }
}
