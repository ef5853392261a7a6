package app.perf;

import com.bytedance.common.utility.Logger;

/**
 * Performance reports (launch and page durations). The performance upload service is not part of
 * this build, so a report is written to the debug log and dropped.
 */
public final class PerfMonitor {
    private PerfMonitor() {
    }

    /**
     * Reports that the scene of the given type (for example 2, a cold launch) ended on page after
     * durationMs; durations above limitMs count as outliers.
     */
    public static void reportDuration(int type, String page, long limitMs, long durationMs) {
        Logger.d("PerfMonitor", "duration type=" + type + " page=" + page + " duration=" + durationMs + " limit=" + limitMs);
    }
}
