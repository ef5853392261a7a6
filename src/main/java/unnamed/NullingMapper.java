package unnamed;

import io.reactivex.functions.Function;

import java.io.File;

/**
 * The shared instances for ids 0 and 1 return NO_FILE for any input. An instance with another id
 * throws on apply.
 */
public final class NullingMapper<T, R> implements Function {
    public static final NullingMapper TO_NULL = new NullingMapper(0);
    public static final NullingMapper TO_NULL_OTHER = new NullingMapper(1);

    /** Stands for "no image", as RxJava 2 carries no null; ShareFileSuccessConsumer shares no file for it. */
    public static final File NO_FILE = new File("");
    public final int id;

    public NullingMapper(int i) {
        this.id = i;
    }

    // Both variants map the error to NO_FILE.
    @Override
    public final Object apply(Object obj) {
        int i = this.id;
        if (i != 0) {
            if (i == 1) {
                return NO_FILE;
            }
            throw null;
        }
        return NO_FILE;
    }
}
