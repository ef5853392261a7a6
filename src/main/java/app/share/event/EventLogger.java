package app.share.event;

import org.json.JSONObject;

/**
 * Receives share errors and events.
 */
public interface EventLogger {
    /**
     * DelegatingEventLogger forwards all three calls to whichever logger is installed.
     */
    void onError(Throwable e);
    void onException(Throwable throwable);
    void onEvent(String eventName, JSONObject extra);
}
