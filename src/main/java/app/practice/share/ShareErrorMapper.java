package app.practice.share;

import io.reactivex.functions.Function;

import java.io.File;

public final class ShareErrorMapper<T, R> implements Function {
    public static final ShareErrorMapper INSTANCE = new ShareErrorMapper<>();
    /** Stands for "no image", as RxJava 2 carries no null; ShareFileCombiner attaches no file for it. */
    public static final File NO_FILE = new File("");

    @Override
    public Object apply(Object o) {
        Throwable t = (Throwable) o;
        return NO_FILE;
    }
}
