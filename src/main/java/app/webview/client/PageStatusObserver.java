/*
 * Maps LoadStatus changes of one BridgeWebView onto the WebChromeCallback host's page lifecycle
 * calls. START triggers onPageStarted. SUCCESS and FAIL both call onPageFinished with the view's
 * current URL, followed by onLoadFinished or onLoadFailed. SUCCESS_RENDER_SUCCESS is ignored, and
 * a null or unlisted status only logs an error.
 */
package app.webview.client;

import com.bytedance.common.utility.Logger;

import app.webview.bridge.BridgeWebView;
import app.webview.bridge.LoadStatus;
import app.webview.bridge2.WebChromeCallback;
import androidx.lifecycle.Observer;

public final class PageStatusObserver<T> implements Observer {
    public final WebChromeCallback manager;
    public final BridgeWebView webView;

    public PageStatusObserver(WebChromeCallback webChromeCallback, BridgeWebView bridgeWebView) {
        this.manager = webChromeCallback;
        this.webView = bridgeWebView;
    }

    @Override
    public void onChanged(Object o) {
        LoadStatus loadStatus = (LoadStatus) o;
        // A null status skips the switch entirely and reaches the error log below.
        if (loadStatus != null) {
            switch (loadStatus) {
                case START: {
                    Logger.d("web-WebViewManager", "--- onPageStarted ---");
                    WebChromeCallback webChromeCallback = this.manager;
                    BridgeWebView bridgeWebView = this.webView;
                    webChromeCallback.onPageStarted(bridgeWebView, bridgeWebView.getUrl());
                    return;
                }
                case SUCCESS: {
                    Logger.i("web-WebViewManager", "--- onPageFinished ---");
                    WebChromeCallback webChromeCallback = this.manager;
                    BridgeWebView bridgeWebView = this.webView;
                    webChromeCallback.onPageFinished(bridgeWebView, bridgeWebView.getUrl());
                    webChromeCallback.onLoadFinished();
                    return;
                }
                // Returns before the error log, so this status produces neither a host callback
                // nor a log line.
                case SUCCESS_RENDER_SUCCESS:
                    return;
                case FAIL: {
                    Logger.i("web-WebViewManager", "--- onPageError ---");
                    WebChromeCallback webChromeCallback = this.manager;
                    BridgeWebView bridgeWebView = this.webView;
                    // A failed load still reports onPageFinished first, so the host sees the page
                    // as finished before it learns of the failure.
                    webChromeCallback.onPageFinished(bridgeWebView, bridgeWebView.getUrl());
                    webChromeCallback.onLoadFailed();
                    return;
                }
                default:
                    break;
            }
        }
        // Reached only for null or a status without its own case, because every handled case
        // returns early.
        Logger.e("web-WebViewManager", "unknown WebViewLoadStatus");
    }
}
