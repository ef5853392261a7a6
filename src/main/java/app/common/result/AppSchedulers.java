package app.common.result;

import io.reactivex.Scheduler;

/**
 * Static access to the Rx schedulers built on the shared pools of {@link ExecutorHub}: io work
 * and network requests each have their own pool.
 */
public final class AppSchedulers {

    private AppSchedulers() {
    }

    public static Scheduler io() {
        return ExecutorHub.INSTANCE.getIoScheduler();
    }

    public static Scheduler ioScheduler() {
        return ExecutorHub.INSTANCE.getIoScheduler();
    }

    public static Scheduler getNetworkScheduler2() {
        return ExecutorHub.INSTANCE.getNetworkScheduler();
    }
}
