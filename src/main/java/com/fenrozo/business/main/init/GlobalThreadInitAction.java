/*
 * Points RxJava's computation, single and IO schedulers at SourceMapper handlers and routes
 * gesture and TaskExecutor work to shared ExecutorHub pools. It then subscribes once to a one-item
 * Observable and a one-item Flowable.
 */
package com.fenrozo.business.main.init;

import app.common.result.ExecutorHub;
import app.core.shared.gesture.GestureExecutor;
import app.sdk.thread.pool.executor.TaskExecutor;

import io.reactivex.Observable;

import java.lang.reflect.Field;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import unnamed.NoOpIntegerConsumer;
import unnamed.NoopConsumer;
import unnamed.SourceMapper;
import io.reactivex.Flowable;
import io.reactivex.plugins.RxJavaPlugins;

public final class GlobalThreadInitAction extends Lambda implements Function0 {
    public static final GlobalThreadInitAction INSTANCE = new GlobalThreadInitAction();

    @Override
    public Object invoke() {
        // RxJavaPlugins applies these handlers whenever a default scheduler is fetched, so they
        // must be installed before other code first asks for one.
        RxJavaPlugins.setComputationSchedulerHandler(SourceMapper.ASYNC);
        RxJavaPlugins.setSingleSchedulerHandler(SourceMapper.SINGLE_SCHEDULED);
        RxJavaPlugins.setIoSchedulerHandler(SourceMapper.IO);

        GestureExecutor.ioExecutor = ExecutorHub.INSTANCE.getIo();
        // The executors are swapped by field name through reflection. If the first lookup fails,
        // the second is never tried. If the second fails, the first replacement stays, and either
        // way the error is swallowed.
        try {
            Field field = TaskExecutor.class.getDeclaredField("CACHED_EXECUTOR");
            field.setAccessible(true);
            field.set(null, ExecutorHub.INSTANCE.getAsync());
            field = TaskExecutor.class.getDeclaredField("FIXED_EXECUTOR");
            field.setAccessible(true);
            field.set(null, ExecutorHub.INSTANCE.getBackground());
        } catch (Throwable throwable) {
            //ignore
        }

        // Each stream emits the single value 1 to a no-op consumer, with a separate error
        // consumer, and the result is not used.
        Observable.just(1)
                .subscribe(NoOpIntegerConsumer.FIRST, NoopConsumer.IGNORE);

        Flowable.just(1)
                .subscribe(NoOpIntegerConsumer.SECOND, NoopConsumer.IGNORE_OTHER);

        return Unit.INSTANCE;
    }

    public GlobalThreadInitAction() {
        super(0);
    }
}
