package app.web.context;

import app.bridge.jsbridge.JsBridgeHandler;
import app.bridge.jsbridge.JsCall;

import org.json.JSONObject;

/**
 * A JS bridge call made by a web page, with the page it came from.
 */
public class WebJsCall extends JsCall {
    public final WebPageInfo pageInfo;

    public WebJsCall(String name, JsBridgeHandler.Listener callback, JSONObject payload, WebPageInfo pageInfo) {
        super(name, null, callback, payload, 0L, 16);
        this.pageInfo = pageInfo;
    }
}
