/*
 * Stand-in for Google Play Core (not served by any registry here): com.google.android.play.core.tasks.Task.
 * Tasks of this stand-in are complete when handed out; listeners run on the main thread unless an
 * executor is given.
 */
package com.google.android.play.core.tasks;

import java.util.concurrent.Executor;

/** The outcome of an operation: a result or an exception. */
public class Task<ResultT> {
    private final ResultT result;
    private final Exception exception;

    private Task(ResultT result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    /** A task that succeeded with the result. */
    public static <R> Task<R> forResult(R result) {
        return new Task<>(result, null);
    }

    /** A task that failed with the exception. */
    public static <R> Task<R> forException(Exception exception) {
        return new Task<>(null, exception);
    }

    public Task<ResultT> addOnSuccessListener(OnSuccessListener<? super ResultT> listener) {
        if (exception == null) {
            TaskExecutors.MAIN_THREAD.execute(() -> listener.onSuccess(result));
        }
        return this;
    }

    public Task<ResultT> addOnFailureListener(Executor executor, OnFailureListener listener) {
        if (exception != null) {
            executor.execute(() -> listener.onFailure(exception));
        }
        return this;
    }
}
