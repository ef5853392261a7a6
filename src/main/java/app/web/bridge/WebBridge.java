package app.web.bridge;

import android.webkit.WebView;

import app.web.context.BridgeContext;

public class WebBridge extends WebBridgeBase {
    public WebBridge(BridgeContext bridgeContext, WebCallContext callContext) {
        // Mask 12 sets bits 4 and 8, so the web host and url both default to null.
        super(bridgeContext, callContext, null, null, 12);
    }

    @Override
    public WebView getWebView() {
        return null;
    }
}
