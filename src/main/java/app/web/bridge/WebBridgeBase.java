/*
 * The base for bridge handlers tied to a web page. It passes the call and
 * DefaultBridgeConfig.INSTANCE to BaseJsCallHandler, keeps the call context and a URL, and leaves
 * getWebView to subclasses.
 */
package app.web.bridge;

import android.webkit.WebView;

import app.bridge.jsbridge.JsCall;
import app.jsbridge.handler.BaseJsCallHandler;
import app.web.defaults.DefaultBridgeConfig;
import app.web.host.WebHost;

public abstract class WebBridgeBase extends BaseJsCallHandler {

    public final WebCallContext host;

    public String url;

    public WebBridgeBase(JsCall jsCall, WebCallContext host, WebHost webHost, String url, int mask) {
        super(jsCall, DefaultBridgeConfig.INSTANCE);
        // Bits 4 and 8 of the mask mark defaulted arguments
        int webHostDefault = mask & 4;
        // With bit 8 set, the url argument is ignored and the field starts as null. WebBridge
        // passes 12, which sets bits 4 and 8.
        String resolvedUrl = (mask & 8) != 0 ? null : url;
        this.host = host;
        this.url = resolvedUrl;
    }

    /**
     * May return null, as WebBridge does.
     */
    public abstract WebView getWebView();
}
