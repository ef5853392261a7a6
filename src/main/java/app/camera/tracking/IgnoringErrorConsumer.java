/*
 * RxJava Consumer whose accept drops every item; one shared, stateless INSTANCE serves all
 * callers.
 */
package app.camera.tracking;

import io.reactivex.functions.Consumer;

public final class IgnoringErrorConsumer<T> implements Consumer {
    public static final IgnoringErrorConsumer INSTANCE = new IgnoringErrorConsumer<>();

    @Override
    public void accept(Object obj) {
        // Errors are deliberately ignored.
    }
}
