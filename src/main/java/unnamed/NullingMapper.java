package unnamed;

import io.reactivex.functions.Function;

/**
 * The shared instances for ids 0 and 1 return null for any input. An instance with another id
 * throws on apply.
 */
public final class NullingMapper<T, R> implements Function {
    public static final NullingMapper TO_NULL = new NullingMapper(0);
    public static final NullingMapper TO_NULL_OTHER = new NullingMapper(1);

    public final int id;

    public NullingMapper(int i) {
        this.id = i;
    }

    // Both variants map the error to null.
    @Override
    public final Object apply(Object obj) {
        int i = this.id;
        if (i != 0) {
            if (i == 1) {
                return null;
            }
            throw null;
        }
        return null;
    }
}
