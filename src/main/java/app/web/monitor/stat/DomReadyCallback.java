/*
 * Receives the string result of a JavaScript evaluation in a WebView and parses its dom_ready
 * value. When that value is not positive, it marks the owner's page as failed with error type -4.
 * It then tells the owner that DOM readiness was reached.
 */
package app.web.monitor.stat;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import app.web.monitor.WebMonitor;
import npth.util.NpthUtils;

public class DomReadyCallback implements ValueCallback {
    public final WebViewMonitor owner;
    public final WebView webView;

    public DomReadyCallback(WebViewMonitor owner, WebView web) {
        this.owner = owner;
        webView = web;
    }

    @Override
    public void onReceiveValue(Object value) {
        // Non-JSON text or a missing dom_ready key throws JSONException, which is only logged, so
        // onDomReady is not called in that case.
        String data = (String) value;
        try {
            JSONObject jsObject = new JSONObject(data);
            long domReady = jsObject.getLong("dom_ready");

            if (WebMonitor.Holder.instance.debugEnabled) {
                String msg = "injectJsToTestPageFinish, domReady = " + domReady;
                NpthUtils.logError("bw_WebViewMonitor");
            }
            if (domReady <= 0L) {
                owner.pageInfo.errorType = -4;
                owner.pageInfo.hasError = true;
            }
            owner.onDomReady(webView, true);
        } catch (JSONException e) {
            String msg = "injectJsToTestPageFinish, e = " + e;
            NpthUtils.logError("bw_WebViewMonitor");
        }
    }
}
