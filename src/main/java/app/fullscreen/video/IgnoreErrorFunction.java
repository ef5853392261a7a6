package app.fullscreen.video;

import k2.a.q.e;

/**
 * Maps every error to null, so the error is swallowed rather than rethrown.
 */
public final class IgnoreErrorFunction<T, R> implements e<Throwable, Object> {
    public static final IgnoreErrorFunction INSTANCE = new IgnoreErrorFunction<>();

    @Override // k2.a.q.e
    public Object apply(Throwable error) {
        return null;
    }
}
