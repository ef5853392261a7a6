package app.web.context;

import app.bridge.DispatchMode;
import app.bridge.jsbridge.JsBridgeHandler;

/**
 * Receives the outcome of a JS bridge call made by a web page. mode is how the page called:
 * "js_call_sync" for a synchronous call, anything else (or null) for an asynchronous one.
 */
public class WebCallback implements JsBridgeHandler.Listener, SessionData {
    public final String mode;

    public WebCallback(String mode) {
        this.mode = mode;
    }

    @Override
    public DispatchMode getDispatchMode() {
        return "js_call_sync".equals(mode) ? DispatchMode.SYNC : DispatchMode.ASYNC;
    }
}
