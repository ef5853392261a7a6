package app.common.result.util;

import android.os.Process;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Thread factory for the shared pools: threads are named {@code <prefix>-<n>} and run at the given
 * Android thread priority (0 default, 10 background).
 */
public final class NamedThreadFactory implements ThreadFactory {
    public final String prefix;
    public final int priority;
    public final AtomicInteger count = new AtomicInteger(1);

    public NamedThreadFactory(String prefix, int priority) {
        this.prefix = prefix;
        this.priority = priority;
    }

    @Override
    public Thread newThread(final Runnable runnable) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Process.setThreadPriority(priority);
                } catch (Throwable ignored) {
                }
                runnable.run();
            }
        }, prefix + "-" + count.getAndIncrement());
        thread.setDaemon(false);
        return thread;
    }
}
