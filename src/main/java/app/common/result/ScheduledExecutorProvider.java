/*
 * Kotlin lazy initializer that creates a three-thread scheduled executor for ExecutorHub, with
 * thread names from NamedThreadFactory.
 */
package app.common.result;

import java.util.concurrent.Executors;

import app.common.result.util.NamedThreadFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScheduledExecutorProvider extends Lambda implements Function0 {
    public static final ScheduledExecutorProvider INSTANCE = new ScheduledExecutorProvider();

    @Override
    public Object invoke() {
        // The core size of 3 stays fixed, and delayed and periodic tasks share these threads.
        return Executors.newScheduledThreadPool(3, new NamedThreadFactory("thread-scheduled", 0));
    }

    public ScheduledExecutorProvider() {
        super(0);
    }
}
