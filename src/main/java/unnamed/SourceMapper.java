/*
 * RxJava Function whose four shared instances ignore their input and return a scheduler from
 * ExecutorHub: IO returns the I/O scheduler, ASYNC and ASYNC_OTHER the async one, and
 * SINGLE_SCHEDULED the single scheduled one.
 */
package unnamed;

import app.common.result.ExecutorHub;
import io.reactivex.functions.Function;

public final class SourceMapper<T, R> implements Function {
    public static final SourceMapper IO = new SourceMapper(0);
    public static final SourceMapper ASYNC = new SourceMapper(1);
    public static final SourceMapper SINGLE_SCHEDULED = new SourceMapper(2);
    public static final SourceMapper ASYNC_OTHER = new SourceMapper(3);
    public final int id;

    public SourceMapper(int i) {
        this.id = i;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.id;
        if (i == 0) {
            return ExecutorHub.INSTANCE.getIoScheduler();
        } else if (i == 1) {
            return ExecutorHub.INSTANCE.getAsyncScheduler();
        } else {
            if (i == 2) {
                return ExecutorHub.INSTANCE.getSingleScheduledScheduler();
            }
            if (i == 3) {
                return ExecutorHub.INSTANCE.getAsyncScheduler();
            }
            // Only ids 0 to 3 are handled; any other id throws on apply.
            throw null;
        }
    }
}
