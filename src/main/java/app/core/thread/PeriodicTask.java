package app.core.thread;

/**
 * Work that a {@link TaskScheduler} runs first after delayInMillis and then every
 * intervalInMillis (0: once).
 */
public abstract class PeriodicTask implements Runnable {
    public final long delayInMillis;
    public final long intervalInMillis;

    public PeriodicTask(long delayInMillis, long intervalInMillis) {
        this.delayInMillis = delayInMillis;
        this.intervalInMillis = intervalInMillis;
    }
}
