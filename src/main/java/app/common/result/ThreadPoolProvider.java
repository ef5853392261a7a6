/*
 * Kotlin lazy initializer that builds ExecutorHub's sized pools as FallbackThreadPoolExecutor
 * instances, the kind chosen by the index each shared constant carries. All four pools use an
 * unbounded queue, a 30 ms keep-alive and POOL_SIZE * 2 as their maximum.
 */
package app.common.result;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.common.result.util.NamedThreadFactory;

public final class ThreadPoolProvider extends Lambda implements Function0 {
    public static final ThreadPoolProvider ASYNC = new ThreadPoolProvider(0);
    public static final ThreadPoolProvider BACKGROUND = new ThreadPoolProvider(1);
    public static final ThreadPoolProvider IO = new ThreadPoolProvider(2);
    public static final ThreadPoolProvider NETWORK = new ThreadPoolProvider(3);
    public final int index;

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                ExecutorHub asyncCoreHub = ExecutorHub.INSTANCE;
                // Core size is POOL_SIZE + 1: with POOL_SIZE 8 that is 9 core threads and a
                // maximum of 16. Because the queue is unbounded, tasks beyond the busy core
                // threads wait in it rather than starting new threads, so this pool holds at most
                // 9 threads.
                int asyncCorePoolSize = ExecutorHub.POOL_SIZE + 1;
                ExecutorHub asyncMaxHub = ExecutorHub.INSTANCE;
                // Keep-alive is 30 milliseconds and core threads may time out, so any thread idle
                // that long exits.
                return new FallbackThreadPoolExecutor(asyncCorePoolSize, ExecutorHub.POOL_SIZE * 2, 30, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(), new NamedThreadFactory("thread-async", 2));
            case 1:
                ExecutorHub backgroundCoreHub = ExecutorHub.INSTANCE;
                int backgroundCorePoolSize = ExecutorHub.POOL_SIZE + 1;
                ExecutorHub backgroundMaxHub = ExecutorHub.INSTANCE;
                return new FallbackThreadPoolExecutor(backgroundCorePoolSize, ExecutorHub.POOL_SIZE * 2, 30, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(), new NamedThreadFactory("thread-background", 10));
            case 2:
                ExecutorHub ioCoreHub = ExecutorHub.INSTANCE;
                // Core and maximum are both POOL_SIZE * 2, for example 16 and 16 when POOL_SIZE is
                // 8, so io runs up to 16 tasks at once.
                int ioCorePoolSize = ExecutorHub.POOL_SIZE * 2;
                ExecutorHub ioMaxHub = ExecutorHub.INSTANCE;
                return new FallbackThreadPoolExecutor(ioCorePoolSize, ExecutorHub.POOL_SIZE * 2, 30, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(), new NamedThreadFactory("thread-io", 0));
            case 3:
                ExecutorHub networkCoreHub = ExecutorHub.INSTANCE;
                int networkCorePoolSize = ExecutorHub.POOL_SIZE * 2;
                ExecutorHub networkMaxHub = ExecutorHub.INSTANCE;
                // Same sizing as io but in a separate pool, so network tasks and io tasks each
                // have their own threads.
                return new FallbackThreadPoolExecutor(networkCorePoolSize, ExecutorHub.POOL_SIZE * 2, 30, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(), new NamedThreadFactory("thread-net", 0));
            default:
                throw null;
        }
    }

    public ThreadPoolProvider(int i) {
        super(0);
        this.index = i;
    }
}
