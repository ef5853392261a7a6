/*
 * Central holder of the app's shared thread pools, RxJava schedulers and main-thread Handler, each
 * created on first access. The static block builds one Kotlin lazy per resource from the provider
 * lambdas, such as ThreadPoolProvider, SchedulerProvider, InflateExecutorProvider and
 * LazyProvider. Each getter returns its lazy's value cast to the expected type. Schedulers wrap
 * the pools, so the first getIoScheduler call also creates the io pool through getIo.
 * runOnMainThread uses the Handler to move work onto the main thread.
 */
package app.common.result;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ThreadPoolExecutor;

import io.reactivex.Scheduler;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.LazyKt;

public final class ExecutorHub {
    public static final ExecutorHub INSTANCE = new ExecutorHub();
    /**
     * Property references in declaration order; each getter reads its entry by a fixed position,
     * so reordering this array shifts those positions.
     */
    public static final KProperty[] executors;
    /**
     * Processor count, read once when the class loads.
     */
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * Never below 8: a 4-core device gives 8 and a 12-core device gives 12. ThreadPoolProvider
     * sizes every pool from this value.
     */
    public static final int POOL_SIZE = CPU_COUNT < 8 ? 8 : CPU_COUNT;
    public static final Lazy async$delegate;
    public static final Lazy asyncScheduler$delegate;
    public static final Lazy background$delegate;
    public static final Lazy backgroundScheduler$delegate;
    public static final Lazy inflateExecutor$delegate;
    public static final Lazy io$delegate;
    public static final Lazy ioScheduler$delegate;
    public static final Lazy mainHandler$delegate;
    public static final Lazy network$delegate;
    public static final Lazy networkScheduler$delegate;
    public static final Lazy single$delegate;
    public static final Lazy singleScheduledScheduler$delegate;

    static {
        PropertyReference1Impl mainHandlerProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ExecutorHub.class), "mainHandler", "getMainHandler()Landroid/os/Handler;");
        Reflection.property1(mainHandlerProperty);
        PropertyReference1Impl ioProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ExecutorHub.class), "io", "getIo()Ljava/util/concurrent/ThreadPoolExecutor;");
        Reflection.property1(ioProperty);
        PropertyReference1Impl ioSchedulerProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ExecutorHub.class), "ioScheduler", "getIoScheduler()Lio/reactivex/Scheduler;");
        Reflection.property1(ioSchedulerProperty);
        PropertyReference1Impl ioDispatcherProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ExecutorHub.class), "ioDispatcher", "getIoDispatcher()Lkotlinx/coroutines/ExecutorCoroutineDispatcher;");
        Reflection.property1(ioDispatcherProperty);
        PropertyReference1Impl networkProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ExecutorHub.class), "network", "getNetwork()Ljava/util/concurrent/ThreadPoolExecutor;");
        Reflection.property1(networkProperty);
        PropertyReference1Impl networkSchedulerProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ExecutorHub.class), "networkScheduler", "getNetworkScheduler()Lio/reactivex/Scheduler;");
        Reflection.property1(networkSchedulerProperty);
        PropertyReference1Impl asyncProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ExecutorHub.class), "async", "getAsync()Ljava/util/concurrent/ThreadPoolExecutor;");
        Reflection.property1(asyncProperty);
        PropertyReference1Impl asyncSchedulerProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ExecutorHub.class), "asyncScheduler", "getAsyncScheduler()Lio/reactivex/Scheduler;");
        Reflection.property1(asyncSchedulerProperty);
        PropertyReference1Impl asyncDispatcherProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ExecutorHub.class), "asyncDispatcher", "getAsyncDispatcher()Lkotlinx/coroutines/ExecutorCoroutineDispatcher;");
        Reflection.property1(asyncDispatcherProperty);
        PropertyReference1Impl backgroundProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ExecutorHub.class), "background", "getBackground()Ljava/util/concurrent/ThreadPoolExecutor;");
        Reflection.property1(backgroundProperty);
        PropertyReference1Impl backgroundSchedulerProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ExecutorHub.class), "backgroundScheduler", "getBackgroundScheduler()Lio/reactivex/Scheduler;");
        Reflection.property1(backgroundSchedulerProperty);
        PropertyReference1Impl backgroundDispatcherProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ExecutorHub.class), "backgroundDispather", "getBackgroundDispather()Lkotlinx/coroutines/ExecutorCoroutineDispatcher;");
        Reflection.property1(backgroundDispatcherProperty);
        PropertyReference1Impl singleProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ExecutorHub.class), "single", "getSingle()Ljava/util/concurrent/ThreadPoolExecutor;");
        Reflection.property1(singleProperty);
        PropertyReference1Impl singleSchedulerProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ExecutorHub.class), "singleScheduler", "getSingleScheduler()Lio/reactivex/Scheduler;");
        Reflection.property1(singleSchedulerProperty);
        PropertyReference1Impl singleDispatcherProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ExecutorHub.class), "singleDispatcher", "getSingleDispatcher()Lkotlinx/coroutines/ExecutorCoroutineDispatcher;");
        Reflection.property1(singleDispatcherProperty);
        PropertyReference1Impl scheduledProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ExecutorHub.class), "scheduled", "getScheduled()Ljava/util/concurrent/ScheduledExecutorService;");
        Reflection.property1(scheduledProperty);
        PropertyReference1Impl singleScheduledSchedulerProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ExecutorHub.class), "singlescheduledScheduler", "getSinglescheduledScheduler()Lio/reactivex/Scheduler;");
        Reflection.property1(singleScheduledSchedulerProperty);
        PropertyReference1Impl inflateExecutorProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ExecutorHub.class), "inflateExecutor", "getInflateExecutor()Ljava/util/concurrent/ThreadPoolExecutor;");
        Reflection.property1(inflateExecutorProperty);
        // Positions: 0 mainHandler, 1 io, 2 ioScheduler, 4 network, 5 networkScheduler, 6 async, 7
        // asyncScheduler, 9 background, 10 backgroundScheduler, 12 single, 16 singleScheduledScheduler, 17
        // inflateExecutor.
        executors = new KProperty[]{mainHandlerProperty, ioProperty, ioSchedulerProperty, ioDispatcherProperty, networkProperty, networkSchedulerProperty, asyncProperty, asyncSchedulerProperty, asyncDispatcherProperty, backgroundProperty, backgroundSchedulerProperty, backgroundDispatcherProperty, singleProperty, singleSchedulerProperty, singleDispatcherProperty, scheduledProperty, singleScheduledSchedulerProperty, inflateExecutorProperty};
        // LazyKt.lazy with only an initializer uses synchronized mode. Each provider therefore
        // runs at most once, even when several threads make the first access at the same time, and
        // later calls return the cached object. If an initializer throws, the next access tries
        // again.
        mainHandler$delegate = LazyKt.lazy(LazyProvider.INSTANCE);
        io$delegate = LazyKt.lazy(ThreadPoolProvider.IO);
        ioScheduler$delegate = LazyKt.lazy(SchedulerProvider.IO);
        LazyKt.lazy(DispatcherProvider.IO);
        network$delegate = LazyKt.lazy(ThreadPoolProvider.NETWORK);
        networkScheduler$delegate = LazyKt.lazy(SchedulerProvider.NETWORK);
        async$delegate = LazyKt.lazy(ThreadPoolProvider.ASYNC);
        asyncScheduler$delegate = LazyKt.lazy(SchedulerProvider.ASYNC);
        LazyKt.lazy(DispatcherProvider.ASYNC);
        background$delegate = LazyKt.lazy(ThreadPoolProvider.BACKGROUND);
        backgroundScheduler$delegate = LazyKt.lazy(SchedulerProvider.BACKGROUND);
        LazyKt.lazy(DispatcherProvider.BACKGROUND);
        // The single pool comes from InflateExecutorProvider: a one-thread executor that runs
        // tasks in submission order.
        single$delegate = LazyKt.lazy(InflateExecutorProvider.SINGLE);
        LazyKt.lazy(SchedulerProvider.SINGLE);
        LazyKt.lazy(DispatcherProvider.SINGLE);
        LazyKt.lazy(ScheduledExecutorProvider.INSTANCE);
        // Backed by its own one-thread scheduled pool created in SchedulerProvider, separate from
        // the three-thread pool of ScheduledExecutorProvider.
        singleScheduledScheduler$delegate = LazyKt.lazy(SchedulerProvider.SINGLE_SCHEDULED);
        inflateExecutor$delegate = LazyKt.lazy(InflateExecutorProvider.INFLATE);
    }

    /**
     * Handler supplied by BaseApplication through LazyProvider; it is fetched on the first call
     * and reused after that.
     */
    public final Handler getMainHandler() {
        Lazy delegate = mainHandler$delegate;
        KProperty property = executors[0];
        return (Handler) delegate.getValue();
    }

    /**
     * Runs r synchronously when called on the main thread; otherwise it queues r on the main
     * Handler to run later. Looper.myLooper returns null on threads without a looper, which
     * compares unequal and takes the posting path.
     */
    public final void runOnMainThread(Runnable r) {
        if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            r.run();
        } else {
            getMainHandler().post(r);
        }
    }

    /**
     * Shared io pool, whose core and maximum sizes are both twice POOL_SIZE; it is created on the
     * first call.
     */
    public final ThreadPoolExecutor getIo() {
        Lazy delegate = io$delegate;
        KProperty property = executors[1];
        return (ThreadPoolExecutor) delegate.getValue();
    }

    /**
     * RxJava scheduler over the io pool, so work scheduled here shares threads with tasks
     * submitted directly through getIo.
     */
    public final Scheduler getIoScheduler() {
        Lazy delegate = ioScheduler$delegate;
        KProperty property = executors[2];
        return (Scheduler) delegate.getValue();
    }

    /**
     * Network pool, sized like io but separate, so network tasks never queue behind io work.
     */
    public final ThreadPoolExecutor getNetwork() {
        Lazy delegate = network$delegate;
        KProperty property = executors[4];
        return (ThreadPoolExecutor) delegate.getValue();
    }

    public final Scheduler getNetworkScheduler() {
        Lazy delegate = networkScheduler$delegate;
        KProperty property = executors[5];
        return (Scheduler) delegate.getValue();
    }

    /**
     * Async pool with POOL_SIZE + 1 core threads; it also backs the async scheduler and
     * dispatcher.
     */
    public final ThreadPoolExecutor getAsync() {
        Lazy delegate = async$delegate;
        KProperty property = executors[6];
        return (ThreadPoolExecutor) delegate.getValue();
    }

    public final Scheduler getAsyncScheduler() {
        Lazy delegate = asyncScheduler$delegate;
        KProperty property = executors[7];
        return (Scheduler) delegate.getValue();
    }

    /**
     * Background pool, sized like async, but with its own thread name and factory argument.
     */
    public final ThreadPoolExecutor getBackground() {
        Lazy delegate = background$delegate;
        KProperty property = executors[9];
        return (ThreadPoolExecutor) delegate.getValue();
    }

    public final Scheduler getBackgroundScheduler() {
        Lazy delegate = backgroundScheduler$delegate;
        KProperty property = executors[10];
        return (Scheduler) delegate.getValue();
    }

    /**
     * One-thread pool that also backs SchedulerProvider.SINGLE and DispatcherProvider.SINGLE.
     */
    public final ThreadPoolExecutor getSingle() {
        Lazy delegate = single$delegate;
        KProperty property = executors[12];
        return (ThreadPoolExecutor) delegate.getValue();
    }

    /**
     * Scheduler over a ScheduledThreadPoolExecutor, so delayed RxJava work runs on that same
     * single thread.
     */
    public final Scheduler getSingleScheduledScheduler() {
        Lazy delegate = singleScheduledScheduler$delegate;
        KProperty property = executors[16];
        return (Scheduler) delegate.getValue();
    }

    /**
     * Two-thread pool from InflateExecutorProvider; tasks beyond two wait in its unbounded queue.
     */
    public final ThreadPoolExecutor getInflateExecutor() {
        Lazy delegate = inflateExecutor$delegate;
        KProperty property = executors[17];
        return (ThreadPoolExecutor) delegate.getValue();
    }
}
