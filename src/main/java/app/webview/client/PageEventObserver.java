/*
 * Observer that receives PagePerformance values and forwards each one to the host's
 * onPageStartedWithBridge, together with the bound BridgeWebView and the URL it holds at that
 * moment.
 */
package app.webview.client;

import app.webview.bridge.BridgeWebView;
import app.webview.bridge.PagePerformance;
import app.webview.bridge2.WebChromeCallback;
import androidx.lifecycle.Observer;

public final class PageEventObserver<T> implements Observer {
    public final WebChromeCallback manager;
    public final BridgeWebView webView;

    public PageEventObserver(WebChromeCallback webChromeCallback, BridgeWebView bridgeWebView) {
        this.manager = webChromeCallback;
        this.webView = bridgeWebView;
    }

    @Override
    public void onChanged(Object o) {
        // The cast requires that only PagePerformance values (or null) are posted to this
        // observer; any other type throws ClassCastException.
        PagePerformance pagePerformance = (PagePerformance) o;
        WebChromeCallback webChromeCallback = this.manager;
        BridgeWebView bridgeWebView = this.webView;
        webChromeCallback.onPageStartedWithBridge(bridgeWebView, bridgeWebView.getUrl(), pagePerformance);
    }
}
