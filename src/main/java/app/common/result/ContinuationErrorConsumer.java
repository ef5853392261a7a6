package app.common.result;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import io.reactivex.functions.Consumer;

public final class ContinuationErrorConsumer<T> implements Consumer {
    public final c1.a.g continuation;

    @Override
    public void accept(Object obj) {
        // A value that is not a Throwable throws ClassCastException here.
        Throwable throwable = (Throwable) obj;
        Continuation resumeTarget = this.continuation;
        // Mask 1 drops the response, so isSuccess is always false.
        RpcResult rpcResult = new RpcResult(null, throwable, 1);
        Result.Companion resultCompanion = Result.Companion;
        resumeTarget.resumeWith(rpcResult);
    }

    public ContinuationErrorConsumer(c1.a.g continuation) {
        this.continuation = continuation;
    }
}
