/*
 * Coroutine scope over a given context that can also be closed like a resource. Closing cancels
 * the context's Job, which stops coroutines launched in this scope.
 */
package app.base.page;

import java.io.Closeable;
import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;

public final class ScopeCloser implements Closeable, CoroutineScope {
    public final CoroutineContext context;

    public void close() {
        // Does nothing if the context holds no Job.
        JobKt.cancel(this.getCoroutineContext(), (CancellationException)null);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.context;
    }

    public ScopeCloser(CoroutineContext context) {
        this.context = context;
    }
}
