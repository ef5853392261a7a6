/*
 * RxJava consumer that casts each value to Integer and then discards it; FIRST and SECOND are
 * shared instances for kinds 0 and 1.
 */
package unnamed;

import io.reactivex.functions.Consumer;

public final class NoOpIntegerConsumer<T> implements Consumer {
    public static final NoOpIntegerConsumer FIRST = new NoOpIntegerConsumer(0);
    public static final NoOpIntegerConsumer SECOND = new NoOpIntegerConsumer(1);
    public final int kind;

    public NoOpIntegerConsumer(int i) {
        this.kind = i;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                // The cast fails with ClassCastException for a non-Integer value; null passes.
                Integer num = (Integer) obj;
                return;
            }
            throw null;
        }
        Integer num2 = (Integer) obj;
    }
}
