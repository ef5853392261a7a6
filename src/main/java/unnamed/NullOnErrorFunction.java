package unnamed;

import io.reactivex.functions.Function;

/**
 * Both shared instances return null for every input; any kind other than 0 or 1 throws.
 */
public final class NullOnErrorFunction<T, R> implements Function {
    public static final NullOnErrorFunction swallowing;
    public static final NullOnErrorFunction swallowingSecond;
    public final int kind;

    static {
        swallowing = new NullOnErrorFunction(0);
        swallowingSecond = new NullOnErrorFunction(1);
    }

    // Maps any error to null.
    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return null;
            case 1:
                return null;
            default:
                throw null;
        }
    }

    public NullOnErrorFunction(int i) {
        this.kind = i;
    }
}
