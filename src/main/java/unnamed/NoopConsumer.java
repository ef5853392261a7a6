/*
 * RxJava Consumer whose two shared instances accept a value and do nothing with it.
 */
package unnamed;

import io.reactivex.functions.Consumer;

public final class NoopConsumer<T> implements Consumer {
    /**
     * These are shared singletons, since the consumers hold no state besides their id.
     */
    public static final NoopConsumer IGNORE = new NoopConsumer(0);
    public static final NoopConsumer IGNORE_OTHER = new NoopConsumer(1);
    public final int id;

    public NoopConsumer(int i) {
        this.id = i;
    }

    // Both variants swallow the error.
    @Override
    public final void accept(Object o) {
        int i = this.id;
        if (i != 0) {
            if (i == 1) {
                return;
            }
            // Only an instance built with another id throws.
            throw null;
        }
    }
}
