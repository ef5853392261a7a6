package app.fullscreen.video;

import io.reactivex.functions.Function;

/**
 * Maps every error to null, so the error is swallowed rather than rethrown.
 */
public final class IgnoreErrorFunction<T, R> implements Function<Throwable, Object> {
    public static final IgnoreErrorFunction INSTANCE = new IgnoreErrorFunction<>();

    @Override // io.reactivex.functions.Function
    public Object apply(Throwable error) {
        return null;
    }
}
