/*
 * Captures the timing, host, path, request log, status code and extra JSON of one failed API call.
 * When run, it wraps them in an ApiEvent typed "api_error" and hands that event to the shared
 * dispatcher.
 */
package app.monitor.report;

import app.monitor.report.core.dispatch.holder.DispatcherHolder;
import monitor.event.ApiEvent;
import app.common.result.JsonUtils;

import org.json.JSONObject;

public final class ApiErrorTask implements Runnable {
    public final long endTime;
    public final JSONObject extra;
    public final String host;
    public final String path;
    public final String requestLog;
    public final int statusCode;
    public final long startTime;

    public ApiErrorTask(long startTime, long endTime, String host, String path, String requestLog, int statusCode, JSONObject extra) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.host = host;
        this.path = path;
        this.requestLog = requestLog;
        this.statusCode = statusCode;
        this.extra = extra;
    }

    @Override // java.lang.Runnable
    public void run() {
        // extra reaches the event through JsonUtils.copy, not as the field itself.
        DispatcherHolder.INSTANCE.dispatch(new ApiEvent("api_error", this.startTime, this.endTime, this.host, this.path, this.requestLog, this.statusCode, JsonUtils.copy(this.extra)));
    }
}
