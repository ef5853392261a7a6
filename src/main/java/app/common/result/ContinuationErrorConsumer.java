package app.common.result;

import l2.j;

public final class ContinuationErrorConsumer<T> implements k2.a.q.d {
    public final c1.a.g continuation;

    @Override
    public void a(Object obj) {
        // A value that is not a Throwable throws ClassCastException here.
        Throwable throwable = (Throwable) obj;
        l2.s.d resumeTarget = this.continuation;
        // Mask 1 drops the response, so isSuccess is always false.
        RpcResult rpcResult = new RpcResult(null, throwable, 1);
        j.a resultCompanion = j.g;
        resumeTarget.a(rpcResult);
    }

    public ContinuationErrorConsumer(c1.a.g continuation) {
        this.continuation = continuation;
    }
}
