/*
 * Kotlin lazy initializer that builds ExecutorHub's fixed-size pools. Index 0 gives the two-thread
 * inflate pool and index 1 the one-thread single pool.
 */
package app.common.result;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.common.result.util.NamedThreadFactory;

public final class InflateExecutorProvider extends Lambda implements Function0 {
    public static final InflateExecutorProvider INFLATE = new InflateExecutorProvider(0);
    public static final InflateExecutorProvider SINGLE = new InflateExecutorProvider(1);
    public final int index;

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // Core equals maximum and the queue is unbounded, so exactly two threads run and
                // further tasks wait. The zero keep-alive has no effect because core threads do
                // not time out in this pool.
                return new ThreadPoolExecutor(2, 2, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(), new NamedThreadFactory("async-inflate-thread", 0));
            case 1:
                // One thread draining a FIFO queue runs tasks one at a time, in submission order.
                return new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(), new NamedThreadFactory("thread-single", 0));
            default:
                throw null;
        }
    }

    public InflateExecutorProvider(int i) {
        super(0);
        this.index = i;
    }
}
