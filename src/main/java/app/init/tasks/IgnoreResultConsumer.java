package app.init.tasks;

import k2.a.q.Consumer;
import l2.Pair;

/**
 * Success sink for the combined pair. The value is only cast, so anything but a Pair throws.
 */
public final class IgnoreResultConsumer<T> implements Consumer {
    public static final IgnoreResultConsumer INSTANCE = new IgnoreResultConsumer<>();

    @Override
    public void a(Object o) {
        Pair result = (Pair) o;
    }
}
