/*
 * RxJava error consumer for the share request: any throwable it receives is reported to the share
 * callback as a request failure, and its type and message are ignored.
 */
package app.solve.share;

import com.fenrozo.commonbusiness.service.share.OnShareDataCallback;
import com.fenrozo.commonbusiness.service.share.ShareChannel;
import io.reactivex.functions.Consumer;

public final class ShareErrorHandler<T> implements Consumer<Throwable> {
    private final OnShareDataCallback callback;

    @Override
    public final void accept(Throwable it) {
        this.callback.onRequestFail();
    }

    /**
     * Only the callback is stored, and the provider, channel and params arguments have no effect
     * on how errors are reported.
     */
    public ShareErrorHandler(SolutionShareDataProvider provider, ShareChannel channel, SolutionShareParams params, OnShareDataCallback callback) {
        this.callback = callback;
    }
}
