/*
 * RxJava error consumer that resumes a suspended coroutine with an RpcResult holding the error.
 * The coroutine therefore receives a normal result value instead of an exception.
 */
package app.common.result;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import io.reactivex.functions.Consumer;
import kotlinx.coroutines.CancellableContinuation;

public final class ContinuationErrorConsumer<T> implements Consumer {
    public final CancellableContinuation continuation;

    @Override
    public void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
        Continuation resumeTarget = this.continuation;
        // Mask 1 clears the response slot and keeps the throwable, giving RpcResult(null,
        // throwable).
        RpcResult rpcResult = new RpcResult(null, throwable, 1);
        Result.Companion resultCompanion = Result.Companion;
        resumeTarget.resumeWith(rpcResult);
    }

    public ContinuationErrorConsumer(CancellableContinuation continuation) {
        this.continuation = continuation;
    }
}
