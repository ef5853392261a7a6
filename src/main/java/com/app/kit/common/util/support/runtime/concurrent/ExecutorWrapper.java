package com.app.kit.common.util.support.runtime.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The executor the split-install tasks run on: the configured executor, or a single background
 * thread when none is configured.
 */
public final class ExecutorWrapper implements Executor {
    public final Executor delegate;

    public ExecutorWrapper(Executor executor) {
        this.delegate = executor != null ? executor : Executors.newSingleThreadExecutor();
    }

    @Override
    public void execute(Runnable command) {
        this.delegate.execute(command);
    }
}
