/*
 * Shared Rx error handler that prints the received throwable's stack trace.
 */
package app.learn.maintab.conceptvideo;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer<T> implements Consumer {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer<>();

    @Override
    public void accept(Object it) {
        ((Throwable) it).printStackTrace();
    }
}
