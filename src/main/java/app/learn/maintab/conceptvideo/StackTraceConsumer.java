package app.learn.maintab.conceptvideo;

/**
 * Shared stateless instance; the argument must be a Throwable or the cast fails.
 */
public final class StackTraceConsumer<T> implements k2.a.q.d {
    public static final StackTraceConsumer INSTANCE = new StackTraceConsumer<>();

    @Override
    public void a(Object obj) {
        ((Throwable) obj).printStackTrace();
    }
}
