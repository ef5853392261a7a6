package app.fullscreen.video;

import io.reactivex.functions.Function;

import java.io.File;

/**
 * Maps every error to NO_FILE, so the error is swallowed rather than rethrown.
 */
public final class IgnoreErrorFunction<T, R> implements Function<Throwable, Object> {
    public static final IgnoreErrorFunction INSTANCE = new IgnoreErrorFunction<>();
    /** Stands for "no image", as RxJava 2 carries no null; FileAttachFunction attaches no file for it. */
    public static final File NO_FILE = new File("");

    @Override // io.reactivex.functions.Function
    public Object apply(Throwable error) {
        return NO_FILE;
    }
}
