/*
 * Stand-in for the maker's JS-bridge SDK event sender (named as the code names it,
 * sdk.bridge.core.event.JsBridgeDispatcher). No bridge script of the SDK runs in the pages here, so
 * an event reaches the page as a DOM event of that name on its document, the data as its detail.
 */
package sdk.bridge.core.event;

import android.webkit.WebView;

import org.json.JSONObject;

/** Sends native events to the pages of WebViews. */
public final class JsBridgeDispatcher {
    public static final JsBridgeDispatcher instance = new JsBridgeDispatcher();

    private JsBridgeDispatcher() {
    }

    public void sendEvent(String event, JSONObject data, WebView webView) {
        if (event == null || webView == null) {
            return;
        }
        String detail = data != null ? data.toString() : "{}";
        webView.evaluateJavascript("document.dispatchEvent(new CustomEvent(" + JSONObject.quote(event)
                + ", {detail: " + detail + "}));", null);
    }
}
