/*
 * Lets a web bridge pass on incoming messages, report events and status, and get the page's
 * tracking handler.
 */
package app.webview.bridge2;

import tracking.page.TrackHandler;

import org.json.JSONObject;

public interface JsBridgeCallback {
    TrackHandler getTrackHandler();
    void handleMessage(String message);
    void reportEvent(String name, JSONObject params);
    void reportStatus(Integer status, String metric);
}
