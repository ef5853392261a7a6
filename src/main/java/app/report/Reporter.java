package app.report;

import app.foreground.cpu.PendingTask;
import app.monitor.report.EventDispatcher;

/**
 * Sends the monitor logs that were held back until the monitor was set up.
 */
public final class Reporter {
    private Reporter() {
    }

    /** Hands the held-back log to the monitor's event dispatcher; a task without data is dropped. */
    public static void report(PendingTask task) {
        if (task != null && task.data != null) {
            EventDispatcher.dispatch(task.logType, task.data);
        }
    }
}
