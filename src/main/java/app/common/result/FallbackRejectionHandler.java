/*
 * Rejection policy that does not throw: it runs each rejected task on a newly created cached
 * thread pool.
 */
package app.common.result;

import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public final class FallbackRejectionHandler implements RejectedExecutionHandler {
    public static final FallbackRejectionHandler INSTANCE = new FallbackRejectionHandler();

    @Override
    public final void rejectedExecution(Runnable runnable, ThreadPoolExecutor threadPoolExecutor) {
        // A new pool is built for each rejection, so the task still runs even though its original
        // executor refused it.
        Executors.newCachedThreadPool().execute(runnable);
    }
}
