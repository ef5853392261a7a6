package app.imageupload;

import io.reactivex.functions.Consumer;

/** Swallows errors of the authorization request made for a retry. */
public final class IgnoreErrorConsumer<T> implements Consumer {
    public static final IgnoreErrorConsumer instance = new IgnoreErrorConsumer<>();

    /**
     * Drops the error, so no result or log follows a failed fetch.
     */
    @Override // io.reactivex.functions.Consumer
    public void accept(Object value) {
        Throwable error = (Throwable) value;
    }
}
