/*
 * Stand-in for the maker's JS-bridge SDK event sender (named as the code names it,
 * sdk.bridge.core.event.JsBridgeDispatcher). No bridge script of the SDK runs in the pages here, so
 * an event reaches the page as a DOM event of that name on its document, the data as its detail; the
 * answer to a page's call is the event "bridgeResult" whose detail holds the call's callbackId with the
 * answer's code (1 success, 0 failure), data and message.
 */
package sdk.bridge.core.event;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import app.sdk.bridge.core.call.BridgeResponse;

/** Sends native events and call results to the pages of WebViews. */
public final class JsBridgeDispatcher {
    public static final JsBridgeDispatcher instance = new JsBridgeDispatcher();
    public static final String RESULT_EVENT = "bridgeResult";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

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

    /** Sends the answer to the call callbackId to the page of webView, on the main thread. */
    public void sendResult(String callbackId, BridgeResponse response, final WebView webView) {
        if (response == null || webView == null) {
            return;
        }
        final JSONObject detail = new JSONObject();
        try {
            detail.put("callbackId", callbackId);
            detail.put("code", response.code);
            detail.put("data", response.data);
            detail.put("message", response.message);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            sendEvent(RESULT_EVENT, detail, webView);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    sendEvent(RESULT_EVENT, detail, webView);
                }
            });
        }
    }
}
