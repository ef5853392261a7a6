/*
 * RxJava success consumer that resumes a suspended coroutine with an RpcResult wrapping the
 * emitted response. It is the counterpart of ContinuationErrorConsumer.
 */
package app.common.result;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import io.reactivex.functions.Consumer;
import kotlinx.coroutines.CancellableContinuation;

public final class ContinuationSuccessConsumer<T> implements Consumer<T> {
    public final CancellableContinuation continuation;

    public ContinuationSuccessConsumer(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void accept(T response) {
        Continuation resumeTarget = this.continuation;
        // Mask 2 clears the throwable slot and keeps the response, giving RpcResult(response,
        // null).
        RpcResult rpcResult = new RpcResult(response, null, 2);
        Result.Companion resultCompanion = Result.Companion;
        resumeTarget.resumeWith(rpcResult);
    }
}
