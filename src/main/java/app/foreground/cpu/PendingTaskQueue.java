/*
 * Holds PendingTask objects in a static list; flushPending reports each to Reporter in insertion
 * order, then empties the list, synchronized so concurrent flushes cannot report twice.
 */
package app.foreground.cpu;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import app.report.Reporter;

public class PendingTaskQueue {

    public static List<PendingTask> pending;

    static {
        new HashMap<>();
        pending = new LinkedList<>();
    }

    public static synchronized void flushPending() {
        if (!pending.isEmpty()) {
            for (PendingTask task : pending) {
                Reporter.report(task);
            }
            pending.clear();
        }
    }
}
