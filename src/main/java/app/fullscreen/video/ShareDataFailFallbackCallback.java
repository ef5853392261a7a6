package app.fullscreen.video;

import com.fenrozo.commonbusiness.service.share.OnShareDataCallback;
import com.fenrozo.commonbusiness.service.share.ShareChannel;

/**
 * Reports a plain failure for any error from the link-only request, and the error is dropped.
 */
public final class ShareDataFailFallbackCallback<T> implements k2.a.q.d {
    public final OnShareDataCallback callback;

    public ShareDataFailFallbackCallback(ShareDataProvider provider, ShareChannel channel, VideoShareParams shareParams, OnShareDataCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(Object error) {
        callback.onRequestFail();
    }
}
