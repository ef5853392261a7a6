package app.report.dispatch;

import app.report.event.CustomEvent;

import com.bytedance.common.utility.Logger;

/**
 * Takes the performance monitor's custom events (frame drops and the like). Uploading them is the
 * APM service's job, which this build does not have: each event is logged and dropped.
 */
public final class EventReporter {
    private static final EventReporter INSTANCE = new EventReporter();

    private EventReporter() {
    }

    public static EventReporter getInstance() {
        return INSTANCE;
    }

    public void report(CustomEvent event) {
        if (event != null) {
            Logger.d("ApmEventReporter", "custom event: " + event);
        }
    }
}
