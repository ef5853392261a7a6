/*
 * Carries one call coming from the page: its name, its callback and its JSON payload.
 */
package app.bridge.jsbridge;

import app.bridge.jsbridge.JsBridgeHandler.Listener;
import org.json.JSONObject;

public class JsCall {
    public final Listener callback;
    public final String name;
    public final JSONObject payload;

    public JsCall(String name, String extra, Listener callback, JSONObject payload, long timestamp, int mask) {
        // Bit 16 of the mask marks a defaulted timestamp
        if ((mask & 16) != 0) {
            timestamp = System.currentTimeMillis();
        }
        this.name = name;
        this.callback = callback;
        this.payload = payload;
    }

    /**
     * Returns the callback typed as Listener; JsBridgeHandler casts it to SessionData before
     * reading the dispatch mode.
     */
    public final Listener getCallback() {
        return callback;
    }
}
