package app.integration;

import app.log.send.AppLogConfig;

import org.json.JSONObject;

/**
 * The event sink the app installs in the log service: analytics upload is not available, so
 * every event is accepted and dropped.
 */
public final class NoopEventSink implements AppLogConfig.EventSink {
    @Override
    public void onEvent(String category, JSONObject params) {
    }
}
