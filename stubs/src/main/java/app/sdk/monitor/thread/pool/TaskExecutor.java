/*
 * Stand-in for the APM SDK's task executor, under the renamed package the code uses
 * (app.sdk.monitor.thread.pool.TaskExecutor).
 */
package app.sdk.monitor.thread.pool;

import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/** One daemon scheduler thread per thread type; posted tasks run after their delay, repeating when they have an interval. */
public final class TaskExecutor {
    private static final Map<ThreadType, TaskExecutor> INSTANCES = new EnumMap<>(ThreadType.class);

    private final ScheduledExecutorService executor;
    private final Map<ScheduledTask, ScheduledFuture<?>> pending = new ConcurrentHashMap<>();

    private TaskExecutor(final String name) {
        this.executor = Executors.newSingleThreadScheduledExecutor(runnable -> {
            Thread thread = new Thread(runnable, name);
            thread.setDaemon(true);
            return thread;
        });
    }

    public static synchronized TaskExecutor getInstance(ThreadType type) {
        TaskExecutor instance = INSTANCES.get(type);
        if (instance == null) {
            instance = new TaskExecutor("apm-" + type.name().toLowerCase());
            INSTANCES.put(type, instance);
        }
        return instance;
    }

    public void post(ScheduledTask task) {
        ScheduledFuture<?> future = task.intervalMs > 0
                ? executor.scheduleWithFixedDelay(task, task.delayMs, task.intervalMs, TimeUnit.MILLISECONDS)
                : executor.schedule(task, task.delayMs, TimeUnit.MILLISECONDS);
        ScheduledFuture<?> previous = pending.put(task, future);
        if (previous != null) {
            previous.cancel(false);
        }
    }

    /** Cancels the task if it has not run yet (or stops its repeats). */
    public void remove(ScheduledTask task) {
        ScheduledFuture<?> future = pending.remove(task);
        if (future != null) {
            future.cancel(false);
        }
    }
}
