package app.common.result;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ThreadPoolExecutor;

import k2.a.k;

import l2.v.c.j;
import l2.v.c.o;
import l2.v.c.w;

/**
 * Holds one shared instance of each executor kind; every getter returns what its delegate holds,
 * built by the matching provider's invoke().
 */
public final class ExecutorHub {
    /**
     * Must stay declared before the static block: static initializers run in textual order, and
     * providers read ExecutorHub.INSTANCE.
     */
    public static final ExecutorHub INSTANCE = new ExecutorHub();
    /**
     * Getters read this array by fixed position, so its order must match the indices they use.
     */
    public static final l2.z.f_2[] executors;
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * At least eight: 4 processors give 8, 12 give 12. ThreadPoolProvider sizes its pools from
     * this.
     */
    public static final int POOL_SIZE = CPU_COUNT < 8 ? 8 : CPU_COUNT;
    public static final l2.d async$delegate;
    public static final l2.d asyncScheduler$delegate;
    public static final l2.d background$delegate;
    public static final l2.d inflateExecutor$delegate;
    public static final l2.d io$delegate;
    public static final l2.d ioScheduler$delegate;
    public static final l2.d mainHandler$delegate;
    public static final l2.d network$delegate;
    public static final l2.d networkScheduler$delegate;
    public static final l2.d single$delegate;
    public static final l2.d singleScheduledScheduler$delegate;

    static {
        o mainHandlerProperty = new o(w.a(ExecutorHub.class), "mainHandler", "getMainHandler()Landroid/os/Handler;");
        w.a.a(mainHandlerProperty);
        o ioProperty = new o(w.a(ExecutorHub.class), "io", "getIo()Ljava/util/concurrent/ThreadPoolExecutor;");
        w.a.a(ioProperty);
        o ioSchedulerProperty = new o(w.a(ExecutorHub.class), "ioScheduler", "getIoScheduler()Lio/reactivex/Scheduler;");
        w.a.a(ioSchedulerProperty);
        o ioDispatcherProperty = new o(w.a(ExecutorHub.class), "ioDispatcher", "getIoDispatcher()Lkotlinx/coroutines/ExecutorCoroutineDispatcher;");
        w.a.a(ioDispatcherProperty);
        o networkProperty = new o(w.a(ExecutorHub.class), "network", "getNetwork()Ljava/util/concurrent/ThreadPoolExecutor;");
        w.a.a(networkProperty);
        o networkSchedulerProperty = new o(w.a(ExecutorHub.class), "networkScheduler", "getNetworkScheduler()Lio/reactivex/Scheduler;");
        w.a.a(networkSchedulerProperty);
        o asyncProperty = new o(w.a(ExecutorHub.class), "async", "getAsync()Ljava/util/concurrent/ThreadPoolExecutor;");
        w.a.a(asyncProperty);
        o asyncSchedulerProperty = new o(w.a(ExecutorHub.class), "asyncScheduler", "getAsyncScheduler()Lio/reactivex/Scheduler;");
        w.a.a(asyncSchedulerProperty);
        o asyncDispatcherProperty = new o(w.a(ExecutorHub.class), "asyncDispatcher", "getAsyncDispatcher()Lkotlinx/coroutines/ExecutorCoroutineDispatcher;");
        w.a.a(asyncDispatcherProperty);
        o backgroundProperty = new o(w.a(ExecutorHub.class), "background", "getBackground()Ljava/util/concurrent/ThreadPoolExecutor;");
        w.a.a(backgroundProperty);
        o backgroundSchedulerProperty = new o(w.a(ExecutorHub.class), "backgroundScheduler", "getBackgroundScheduler()Lio/reactivex/Scheduler;");
        w.a.a(backgroundSchedulerProperty);
        o backgroundDispatcherProperty = new o(w.a(ExecutorHub.class), "backgroundDispather", "getBackgroundDispather()Lkotlinx/coroutines/ExecutorCoroutineDispatcher;");
        w.a.a(backgroundDispatcherProperty);
        o singleProperty = new o(w.a(ExecutorHub.class), "single", "getSingle()Ljava/util/concurrent/ThreadPoolExecutor;");
        w.a.a(singleProperty);
        o singleSchedulerProperty = new o(w.a(ExecutorHub.class), "singleScheduler", "getSingleScheduler()Lio/reactivex/Scheduler;");
        w.a.a(singleSchedulerProperty);
        o singleDispatcherProperty = new o(w.a(ExecutorHub.class), "singleDispatcher", "getSingleDispatcher()Lkotlinx/coroutines/ExecutorCoroutineDispatcher;");
        w.a.a(singleDispatcherProperty);
        o scheduledProperty = new o(w.a(ExecutorHub.class), "scheduled", "getScheduled()Ljava/util/concurrent/ScheduledExecutorService;");
        w.a.a(scheduledProperty);
        o singleScheduledSchedulerProperty = new o(w.a(ExecutorHub.class), "singlescheduledScheduler", "getSinglescheduledScheduler()Lio/reactivex/Scheduler;");
        w.a.a(singleScheduledSchedulerProperty);
        o inflateExecutorProperty = new o(w.a(ExecutorHub.class), "inflateExecutor", "getInflateExecutor()Ljava/util/concurrent/ThreadPoolExecutor;");
        w.a.a(inflateExecutorProperty);
        // Positions: 0 mainHandler, 1 io, 2 ioScheduler, 4 network, 5 networkScheduler, 6 async, 7
        // asyncScheduler, 9 background, 12 single, 16 singleScheduledScheduler, 17
        // inflateExecutor.
        executors = new l2.z.f_2[]{mainHandlerProperty, ioProperty, ioSchedulerProperty, ioDispatcherProperty, networkProperty, networkSchedulerProperty, asyncProperty, asyncSchedulerProperty, asyncDispatcherProperty, backgroundProperty, backgroundSchedulerProperty, backgroundDispatcherProperty, singleProperty, singleSchedulerProperty, singleDispatcherProperty, scheduledProperty, singleScheduledSchedulerProperty, inflateExecutorProperty};
        mainHandler$delegate = k2.a.t.a.a(LazyProvider.INSTANCE);
        io$delegate = k2.a.t.a.a(ThreadPoolProvider.IO);
        ioScheduler$delegate = k2.a.t.a.a(SchedulerProvider.IO);
        k2.a.t.a.a(DispatcherProvider.IO);
        network$delegate = k2.a.t.a.a(ThreadPoolProvider.NETWORK);
        networkScheduler$delegate = k2.a.t.a.a(SchedulerProvider.NETWORK);
        async$delegate = k2.a.t.a.a(ThreadPoolProvider.ASYNC);
        asyncScheduler$delegate = k2.a.t.a.a(SchedulerProvider.ASYNC);
        k2.a.t.a.a(DispatcherProvider.ASYNC);
        background$delegate = k2.a.t.a.a(ThreadPoolProvider.BACKGROUND);
        k2.a.t.a.a(SchedulerProvider.BACKGROUND);
        k2.a.t.a.a(DispatcherProvider.BACKGROUND);
        // The single pool comes from InflateExecutorProvider, not ThreadPoolProvider, so it is a
        // one-thread executor without the fallback rejection handler.
        single$delegate = k2.a.t.a.a(InflateExecutorProvider.SINGLE);
        k2.a.t.a.a(SchedulerProvider.SINGLE);
        k2.a.t.a.a(DispatcherProvider.SINGLE);
        k2.a.t.a.a(ScheduledExecutorProvider.INSTANCE);
        singleScheduledScheduler$delegate = k2.a.t.a.a(SchedulerProvider.SINGLE_SCHEDULED);
        inflateExecutor$delegate = k2.a.t.a.a(InflateExecutorProvider.INFLATE);
    }

    public final Handler getMainHandler() {
        l2.d delegate = mainHandler$delegate;
        l2.z.f_2 property = executors[0];
        return (Handler) delegate.getValue();
    }

    /**
     * On the main looper r runs inline and finishes before this returns; from any other thread it
     * is posted and runs later.
     */
    public final void runOnMainThread(Runnable r) {
        if (j.a(Looper.myLooper(), Looper.getMainLooper())) {
            r.run();
        } else {
            getMainHandler().post(r);
        }
    }

    /**
     * POOL_SIZE * 2 threads with an unbounded queue, e.g. 16 threads when POOL_SIZE is 8.
     */
    public final ThreadPoolExecutor getIo() {
        l2.d delegate = io$delegate;
        l2.z.f_2 property = executors[1];
        return (ThreadPoolExecutor) delegate.getValue();
    }

    /**
     * Built by SchedulerProvider.IO from the pool getIo() returns.
     */
    public final k getIoScheduler() {
        l2.d delegate = ioScheduler$delegate;
        l2.z.f_2 property = executors[2];
        return (k) delegate.getValue();
    }

    public final ThreadPoolExecutor getNetwork() {
        l2.d delegate = network$delegate;
        l2.z.f_2 property = executors[4];
        return (ThreadPoolExecutor) delegate.getValue();
    }

    public final k getNetworkScheduler() {
        l2.d delegate = networkScheduler$delegate;
        l2.z.f_2 property = executors[5];
        return (k) delegate.getValue();
    }

    /**
     * Effectively POOL_SIZE + 1 threads: the queue is unbounded, so the pool does not grow past
     * its core size.
     */
    public final ThreadPoolExecutor getAsync() {
        l2.d delegate = async$delegate;
        l2.z.f_2 property = executors[6];
        return (ThreadPoolExecutor) delegate.getValue();
    }

    public final k getAsyncScheduler() {
        l2.d delegate = asyncScheduler$delegate;
        l2.z.f_2 property = executors[7];
        return (k) delegate.getValue();
    }

    /**
     * Same sizing as getAsync, POOL_SIZE + 1 threads, on a separate pool.
     */
    public final ThreadPoolExecutor getBackground() {
        l2.d delegate = background$delegate;
        l2.z.f_2 property = executors[9];
        return (ThreadPoolExecutor) delegate.getValue();
    }

    public final ThreadPoolExecutor getSingle() {
        l2.d delegate = single$delegate;
        l2.z.f_2 property = executors[12];
        return (ThreadPoolExecutor) delegate.getValue();
    }

    /**
     * Built by SchedulerProvider.SINGLE_SCHEDULED over its own one-thread scheduled pool, not
     * getSingle().
     */
    public final k getSingleScheduledScheduler() {
        l2.d delegate = singleScheduledScheduler$delegate;
        l2.z.f_2 property = executors[16];
        return (k) delegate.getValue();
    }

    /**
     * Two fixed threads with an unbounded queue, separate from the other pools.
     */
    public final ThreadPoolExecutor getInflateExecutor() {
        l2.d delegate = inflateExecutor$delegate;
        l2.z.f_2 property = executors[17];
        return (ThreadPoolExecutor) delegate.getValue();
    }
}
