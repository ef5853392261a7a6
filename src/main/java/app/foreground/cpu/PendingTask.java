package app.foreground.cpu;

import org.json.JSONObject;

/**
 * A CPU monitor log made before the monitor had its config; PendingTaskQueue sends it once the
 * config arrives.
 */
public final class PendingTask {
    public final String logType;
    public final JSONObject data;

    public PendingTask(String logType, JSONObject data) {
        this.logType = logType;
        this.data = data;
    }
}
