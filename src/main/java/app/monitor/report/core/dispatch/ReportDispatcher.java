package app.monitor.report.core.dispatch;

import com.bytedance.common.utility.Logger;

import app.monitor.report.core.event.LogEvent;

import monitor.event.ApiEvent;

/**
 * Takes the monitor's API samples and logs for upload. The monitor upload service is not part of
 * this build, so each one is written to the debug log and dropped.
 */
public final class ReportDispatcher {
    private static final ReportDispatcher instance = new ReportDispatcher();

    private ReportDispatcher() {
    }

    public static ReportDispatcher getInstance() {
        return instance;
    }

    public void dispatch(ApiEvent event) {
        if (event != null) {
            Logger.d("ReportDispatcher", "api " + event.category + " " + event.path + " status=" + event.statusCode);
        }
    }

    public void dispatch(LogEvent event) {
        if (event != null) {
            Logger.d("ReportDispatcher", "log " + event.type + " " + event.data);
        }
    }
}
