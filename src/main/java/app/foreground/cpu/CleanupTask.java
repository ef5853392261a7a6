/*
 * Periodic task that, on each run, has the given monitor prune stored per-process foreground
 * records that no longer match a live process.
 */
package app.foreground.cpu;

import app.core.thread.PeriodicTask;

public class CleanupTask extends PeriodicTask {

    public final CpuStateMonitor monitor;

    public CleanupTask(CpuStateMonitor monitor, long delayInMillis, long intervalInMillis) {
        super(delayInMillis, intervalInMillis);
        this.monitor = monitor;
    }

    @Override
    public void run() {
        monitor.cleanupStalePids();
    }
}
