package app.learn.maintab.conceptvideo;

/**
 * Shared stateless error handler that only prints the stack trace.
 */
public final class ErrorConsumer<T> implements k2.a.q.d {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer<>();

    @Override
    public void a(Object it) {
        ((Throwable) it).printStackTrace();
    }
}
