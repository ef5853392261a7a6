/*
 * Stand-in for the maker's shared thread-pool SDK executor, under the name the code uses
 * (app.sdk.thread.pool.executor.TaskExecutor). The app may swap in its own pools for the two static
 * executors (by field name, at start-up); until then they are plain JDK pools.
 */
package app.sdk.thread.pool.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/** Runs background tasks on the shared cached pool. */
public final class TaskExecutor {
    private static volatile ExecutorService CACHED_EXECUTOR = Executors.newCachedThreadPool();
    private static volatile ExecutorService FIXED_EXECUTOR =
            Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors()));

    private TaskExecutor() {
    }

    /** Runs the task on the cached pool. */
    public static void execute(Runnable task) {
        CACHED_EXECUTOR.execute(task);
    }

    /** Runs the task on the cached pool; the future tells when it is done. */
    public static Future<?> submit(Runnable task) {
        return CACHED_EXECUTOR.submit(task);
    }
}
