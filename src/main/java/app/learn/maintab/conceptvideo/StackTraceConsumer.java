/*
 * Shared RxJava consumer that casts each received object to Throwable and prints its stack trace.
 */
package app.learn.maintab.conceptvideo;

import io.reactivex.functions.Consumer;

public final class StackTraceConsumer<T> implements Consumer {
    public static final StackTraceConsumer INSTANCE = new StackTraceConsumer<>();

    @Override
    public void accept(Object obj) {
        ((Throwable) obj).printStackTrace();
    }
}
