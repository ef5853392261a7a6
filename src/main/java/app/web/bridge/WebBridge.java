package app.web.bridge;

import android.webkit.WebView;

import app.bridge.jsbridge.result.JsonResponse;
import app.web.context.WebJsCall;

import com.bytedance.common.utility.Logger;

public class WebBridge extends WebBridgeBase {
    public WebBridge(WebJsCall bridgeContext, WebCallContext callContext) {
        // Mask 12 sets bits 4 and 8, so the web host and url both default to null.
        super(bridgeContext, callContext, null, null, 12);
    }

    @Override
    public WebView getWebView() {
        return null;
    }

    /**
     * This bridge has no WebView (getWebView answers null), so the response has no page to reach
     * and is only logged.
     */
    @Override
    public void handleCall(JsonResponse jsonResponse) {
        Logger.d("WebBridge", "handleCall, " + jsBridge.name + ", code:" + jsonResponse.code);
    }

    /** Called when no subscriber registered the called name. */
    public void onBridgeNotFound() {
        Logger.w("WebBridge", "bridge not found: " + jsBridge.name);
    }
}
