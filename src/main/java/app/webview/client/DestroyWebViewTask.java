/*
 * Runnable that, when run, logs and reports the destruction of the WebView it was built with to
 * MonitorLog, passing the application instance as context.
 */
package app.webview.client;

import android.webkit.WebView;

import com.bytedance.common.utility.Logger;

import app.base.BaseApplication;
import app.lib.web.kit.webview.log.MonitorLog;

public final class DestroyWebViewTask implements Runnable {
    public final WebView webView;

    public DestroyWebViewTask(WebView webView) {
        this.webView = webView;
    }

    @Override
    public final void run() {
        Logger.i("web-WebViewManager", "destroyWebView");
        MonitorLog.reportDestroy(this.webView, BaseApplication.Companion.getInstance());
    }
}
