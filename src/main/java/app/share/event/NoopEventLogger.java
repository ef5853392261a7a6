/*
 * Logger whose three methods ignore their input; DelegatingEventLogger uses this single instance
 * as its target until a real delegate is set.
 */
package app.share.event;

import org.json.JSONObject;

public final class NoopEventLogger implements EventLogger {
    public static final NoopEventLogger INSTANCE = new NoopEventLogger();
    @Override
    public void onError(Throwable e) {
        // NO-OP.
    }

    @Override
    public void onException(Throwable throwable) {
        // NO-OP.
    }

    @Override
    public void onEvent(String eventName, JSONObject extra) {
        // NO-OP.
    }
}
