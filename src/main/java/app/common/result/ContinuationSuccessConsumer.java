package app.common.result;

import l2.j;

public final class ContinuationSuccessConsumer<T> implements k2.a.q.d<T> {
    public final c1.a.g continuation;

    public ContinuationSuccessConsumer(c1.a.g continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void a(T response) {
        l2.s.d resumeTarget = this.continuation;
        // Mask 2 drops the throwable, so the result holds only the response; a null response is
        // not isSuccess.
        RpcResult rpcResult = new RpcResult(response, null, 2);
        j.a resultCompanion = j.g;
        resumeTarget.a(rpcResult);
    }
}
