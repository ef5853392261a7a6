/*
 * Adapts a PageHost to the WebBridge base. The WebView comes from the host, and the call context
 * is a ComponentKey built from the host's activity ref. Each JSON response is copied field by
 * field into a BridgeResponse and sent back through the host.
 */
package f.b.f0.b.page;

import android.webkit.WebView;

import app.sdk.bridge.core.call.BridgeResponse;
import app.sdk.bridge.core.page.host.PageHost;
import app.web.bridge.WebBridge;
import app.web.context.WebJsCall;
import app.bridge.jsbridge.result.JsonResponse;

public final class WebViewAdapter extends WebBridge {

    public final PageHost host2;

    @Override
    public WebView getWebView() {
        return host2.getWebView();
    }

    @Override
    public void handleCall(JsonResponse response) {
        BridgeResponse response2 = new BridgeResponse();
        response2.code = response.code;
        response2.data = response.data;
        response2.message = response.message;
        host2.sendResult(response2);
    }

    /**
     * host must be non-null, because its activity ref is read for the superclass call before the
     * field is set.
     */
    public WebViewAdapter(WebJsCall bridgeContext, PageHost host) {
        super(bridgeContext, new ComponentKey(host.getActivityRef()));
        this.host2 = host;
    }
}
