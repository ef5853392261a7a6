/*
 * Kotlin lazy initializer that wraps ExecutorHub's thread pools in RxJava schedulers. The pool is
 * chosen by the index that each shared constant carries.
 */
package app.common.result;

import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.common.result.util.NamedThreadFactory;
import io.reactivex.schedulers.Schedulers;

public final class SchedulerProvider extends Lambda implements Function0 {
    public static final SchedulerProvider ASYNC = new SchedulerProvider(0);
    public static final SchedulerProvider BACKGROUND = new SchedulerProvider(1);
    public static final SchedulerProvider IO = new SchedulerProvider(2);
    public static final SchedulerProvider NETWORK = new SchedulerProvider(3);
    public static final SchedulerProvider SINGLE = new SchedulerProvider(4);
    public static final SchedulerProvider SINGLE_SCHEDULED = new SchedulerProvider(5);
    public final int index;

    @Override
    public final Object invoke() {
        // 0 is async, 1 background, 2 io, 3 network and 4 single; 5 has no hub pool and builds its
        // own. Cases 0 to 4 call the hub getters, which create those pools on first use.
        switch (this.index) {
            case 0:
                return Schedulers.from(ExecutorHub.INSTANCE.getAsync());
            case 1:
                return Schedulers.from(ExecutorHub.INSTANCE.getBackground());
            case 2:
                return Schedulers.from(ExecutorHub.INSTANCE.getIo());
            case 3:
                return Schedulers.from(ExecutorHub.INSTANCE.getNetwork());
            case 4:
                return Schedulers.from(ExecutorHub.INSTANCE.getSingle());
            case 5:
                // Builds a fresh one-thread scheduled pool on each call. ExecutorHub invokes this
                // through its lazy, so that path creates one such pool.
                return Schedulers.from(Executors.newScheduledThreadPool(1, new NamedThreadFactory("thread-single-scheduled", 0)));
            default:
                throw null;
        }
    }

    public SchedulerProvider(int i) {
        super(0);
        this.index = i;
    }
}
