/*
 * When run, wraps a log type and its JSON data in a LogEvent and passes it to the ReportDispatcher
 * singleton on the executing thread.
 */
package app.monitor.report;

import app.monitor.report.core.dispatch.ReportDispatcher;
import app.monitor.report.core.event.LogEvent;

import org.json.JSONObject;

public final class LogDispatchTask implements Runnable {
    public final JSONObject data;
    public final String type;

    public LogDispatchTask(String type, JSONObject data) {
        this.type = type;
        this.data = data;
    }

    @Override // java.lang.Runnable
    public void run() {
        ReportDispatcher.getInstance().dispatch(new LogEvent(this.type, this.data));
    }
}
