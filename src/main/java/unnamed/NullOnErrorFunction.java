package unnamed;

import io.reactivex.functions.Function;

import java.io.File;

/**
 * Both shared instances return NO_FILE for every input; any kind other than 0 or 1 throws.
 */
public final class NullOnErrorFunction<T, R> implements Function {
    public static final NullOnErrorFunction swallowing;
    public static final NullOnErrorFunction swallowingSecond;
    /** Stands for "no image", as RxJava 2 carries no null; ShareFileAttacher attaches no file for it. */
    public static final File NO_FILE = new File("");
    public final int kind;

    static {
        swallowing = new NullOnErrorFunction(0);
        swallowingSecond = new NullOnErrorFunction(1);
    }

    // Maps any error to NO_FILE.
    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return NO_FILE;
            case 1:
                return NO_FILE;
            default:
                throw null;
        }
    }

    public NullOnErrorFunction(int i) {
        this.kind = i;
    }
}
