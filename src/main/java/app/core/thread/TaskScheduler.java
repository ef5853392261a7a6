/*
 * Lazily creates and caches one ScheduledExecutorService per ThreadType, each running its tasks on
 * a single named daemon thread, and submits PeriodicTask work to it. The synchronized get() makes
 * concurrent first calls for the same type share one scheduler, and schedule() chooses a repeating
 * or one-shot run from the task's interval.
 */
package app.core.thread;

import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * One single-thread scheduler per thread type, on which monitor tasks run; periodic tasks repeat
 * until cancelled.
 */
public final class TaskScheduler {
    /**
     * EnumMap is not thread-safe, so it is only read and written inside the synchronized get().
     */
    private static final Map<ThreadType, TaskScheduler> INSTANCES = new EnumMap<>(ThreadType.class);

    public final ScheduledExecutorService executor;

    private TaskScheduler(final String name) {
        this.executor = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, name);
                // A daemon thread does not keep the process alive on its own account.
                thread.setDaemon(true);
                return thread;
            }
        });
    }

    public static synchronized TaskScheduler get(ThreadType type) {
        TaskScheduler scheduler = INSTANCES.get(type);
        if (scheduler == null) {
            scheduler = new TaskScheduler("apm-" + String.valueOf(type).toLowerCase());
            INSTANCES.put(type, scheduler);
        }
        return scheduler;
    }

    public ScheduledFuture<?> schedule(PeriodicTask task) {
        // Intervals of zero or less run once. Fixed delay counts from the end of one run, so with
        // delay 1000 and interval 5000 the task first runs at 1 s and then 5 s after each run
        // finishes. An exception thrown by a run stops the later runs.
        if (task.intervalInMillis > 0) {
            return executor.scheduleWithFixedDelay(task, task.delayInMillis, task.intervalInMillis, TimeUnit.MILLISECONDS);
        }
        return executor.schedule(task, task.delayInMillis, TimeUnit.MILLISECONDS);
    }
}
