package app.monitor.report.async;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The performance monitor's background worker: posted tasks run one after another off the main
 * thread.
 */
public final class AsyncExecutor {
    private static final AsyncExecutor INSTANCE = new AsyncExecutor();

    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "apm-async");
        thread.setDaemon(true);
        return thread;
    });

    private AsyncExecutor() {
    }

    public static AsyncExecutor getInstance() {
        return INSTANCE;
    }

    /** Queues the task; a null task is ignored. */
    public void post(Runnable task) {
        if (task != null) {
            executor.execute(task);
        }
    }
}
