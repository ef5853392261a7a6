/*
 * Kotlin lazy initializer that turns one of ExecutorHub's thread pools into a coroutine
 * dispatcher. The pool is chosen by the index that each shared constant carries.
 */
package app.common.result;

import kotlinx.coroutines.ExecutorCoroutineDispatcherImpl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DispatcherProvider extends Lambda implements Function0 {
    public static final DispatcherProvider ASYNC = new DispatcherProvider(0);
    public static final DispatcherProvider BACKGROUND = new DispatcherProvider(1);
    public static final DispatcherProvider IO = new DispatcherProvider(2);
    public static final DispatcherProvider SINGLE = new DispatcherProvider(3);
    /**
     * Selects the pool: 0 is async, 1 background, 2 io and 3 single. Any other value makes invoke
     * throw a NullPointerException.
     */
    public final int index;

    @Override
    public final Object invoke() {
        // Each call builds a new dispatcher object around a shared pool, and the hub getter
        // creates that pool on first use.
        switch (this.index) {
            case 0:
                return new ExecutorCoroutineDispatcherImpl(ExecutorHub.INSTANCE.getAsync());
            case 1:
                return new ExecutorCoroutineDispatcherImpl(ExecutorHub.INSTANCE.getBackground());
            case 2:
                return new ExecutorCoroutineDispatcherImpl(ExecutorHub.INSTANCE.getIo());
            case 3:
                return new ExecutorCoroutineDispatcherImpl(ExecutorHub.INSTANCE.getSingle());
            default:
                throw null;
        }
    }

    public DispatcherProvider(int i) {
        super(0);
        this.index = i;
    }
}
