/*
 * Stand-in for Google Play services (not served by any registry here): com.google.android.gms.tasks.Task.
 * Tasks of this stand-in are complete when handed out; listeners run on the main thread unless an
 * executor is given.
 */
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

/** The outcome of an operation: a result or an exception. */
public class Task<TResult> {
    private final TResult result;
    private final Exception exception;

    private Task(TResult result, Exception exception) {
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

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        if (exception == null) {
            TaskExecutors.MAIN_THREAD.execute(() -> listener.onSuccess(result));
        }
        return this;
    }

    public Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener) {
        if (exception != null) {
            executor.execute(() -> listener.onFailure(exception));
        }
        return this;
    }
}
