/*
 * Kotlin one-argument callback that disposes an RxJava Disposable when invoked, ignores the
 * argument it receives, and returns Unit.
 */
package app.common.result;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import io.reactivex.disposables.Disposable;

public final class CancelDisposer extends Lambda implements Function1 {
    public final Disposable disposable;

    @Override
    public Object invoke(Object cause) {
        Disposable disposable = this.disposable;
        // Skips a null or already disposed handle, so repeated invocations have no further effect.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        return Unit.INSTANCE;
    }

    public CancelDisposer(Disposable disposable) {
        super(1);
        this.disposable = disposable;
    }
}
