/*
 * Stand-in for the crash SDK's process event record, under the renamed package the code uses (app.sdk.npth.event.ProcessEventRecord).
 */
package app.sdk.npth.event;

import java.util.Map;

/** Records one process event for the crash report; this build keeps no event log, so running it does nothing. */
public class ProcessEventRecord implements Runnable {
    public final long time;
    public final String key;
    public final Map categories;
    public final Map metrics;

    public ProcessEventRecord(long time, String key, Map categories, Map metrics) {
        this.time = time;
        this.key = key;
        this.categories = categories;
        this.metrics = metrics;
    }

    @Override
    public void run() {
    }
}
