package app.solve.share;

import com.fenrozo.commonbusiness.service.share.OnShareDataCallback;
import com.fenrozo.commonbusiness.service.share.ShareChannel;

public final class ShareFailureConsumer<T> implements k2.a.q.d<Throwable> {
    private final OnShareDataCallback callback;

    @Override
    public final void a(Throwable it) {
        // Any error reaching this consumer fails the share; the Throwable itself is discarded.
        this.callback.onRequestFail();
    }

    public ShareFailureConsumer(SolutionShareDataProvider provider, ShareChannel channel, SolutionShareParams params, OnShareDataCallback callback) {
        this.callback = callback;
    }
}
