/*
 * ThreadPoolExecutor preset for the shared pools: rejected tasks go to FallbackRejectionHandler,
 * and idle core threads may exit.
 */
package app.common.result;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class FallbackThreadPoolExecutor extends ThreadPoolExecutor {
    public FallbackThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory);
        setRejectedExecutionHandler(FallbackRejectionHandler.INSTANCE);
        // Lets even core threads end after the keep-alive time, so an idle pool can shrink to zero
        // threads and start new ones on demand.
        allowCoreThreadTimeOut(true);
    }
}
