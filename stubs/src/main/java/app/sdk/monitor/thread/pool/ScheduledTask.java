/*
 * Stand-in for the APM SDK's scheduled task, under the renamed package the code uses
 * (app.sdk.monitor.thread.pool.ScheduledTask).
 */
package app.sdk.monitor.thread.pool;

/** Work posted to an SDK executor after delayMs, repeated every intervalMs when that is above 0. */
public abstract class ScheduledTask implements Runnable {
    public final long delayMs;
    public final long intervalMs;

    public ScheduledTask(long delayMs, long intervalMs) {
        this.delayMs = delayMs;
        this.intervalMs = intervalMs;
    }
}
