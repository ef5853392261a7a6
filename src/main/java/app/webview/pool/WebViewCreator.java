/*
 * Creates a full-size InnerWebView for the pool and tags its stat info with whether it was made
 * for preloading.
 */
package app.webview.pool;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;

import app.web.monitor.stat.PageInfo;

import com.bytedance.allania.InnerWebView;

public class WebViewCreator implements WebViewSupplier {
    public WebView createWebView(Context context, boolean preload) {
        // MATCH_PARENT in both directions makes the view fill whatever parent it is later attached
        // to.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        InnerWebView webView = InnerWebView.newInstance(context);
        webView.setLayoutParams(params);
        // Stat info may be null, and then the preload flag is simply not recorded.
        PageInfo pageInfo = webView.getStatInfo();
        if (pageInfo != null) {
            pageInfo.isPreloaded = preload;
        }
        return webView;
    }
}
