/*
 * Shared consumer that takes a Pair result and does nothing with it; the cast throws
 * ClassCastException for any other value.
 */
package app.init.tasks;

import io.reactivex.functions.Consumer;
import kotlin.Pair;

public final class IgnoreResultConsumer<T> implements Consumer {
    public static final IgnoreResultConsumer INSTANCE = new IgnoreResultConsumer<>();

    @Override
    public void accept(Object o) {
        Pair result = (Pair) o;
    }
}
