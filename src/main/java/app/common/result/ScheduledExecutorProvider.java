package app.common.result;

import java.util.concurrent.Executors;

import app.common.result.util.NamedThreadFactory;

import l2.v.c.k;

public final class ScheduledExecutorProvider extends k implements l2.v.b.a {
    public static final ScheduledExecutorProvider INSTANCE = new ScheduledExecutorProvider();

    @Override
    public Object invoke() {
        // Three core threads, separate from the one-thread scheduled pool SchedulerProvider index
        // 5 builds.
        return Executors.newScheduledThreadPool(3, new NamedThreadFactory("thread-scheduled", 0));
    }

    public ScheduledExecutorProvider() {
        super(0);
    }
}
