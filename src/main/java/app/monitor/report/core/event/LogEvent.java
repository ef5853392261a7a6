package app.monitor.report.core.event;

import org.json.JSONObject;

/**
 * One monitor log of the given type with its JSON data.
 */
public final class LogEvent {
    public final String type;
    public final JSONObject data;

    public LogEvent(String type, JSONObject data) {
        this.type = type;
        this.data = data;
    }
}
