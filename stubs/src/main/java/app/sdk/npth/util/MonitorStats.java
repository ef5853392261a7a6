/*
 * Stand-in for the crash SDK's self-monitoring counters, under the renamed package the code uses (app.sdk.npth.util.MonitorStats).
 */
package app.sdk.npth.util;

/** Counts the SDK's own successes and failures; monitor upload is not part of this build, so records are dropped. */
public final class MonitorStats {
    private MonitorStats() {
    }

    public static void record(boolean success, String name, int count, int code) {
    }
}
