package app.fullscreen.video;

import com.fenrozo.commonbusiness.service.share.OnShareDataCallback;
import com.fenrozo.commonbusiness.service.share.ShareChannel;

/**
 * Any error from the combined request reports a plain failure, and the error object is dropped.
 */
public final class ShareDataFailCallback<T> implements k2.a.q.d {
    public final OnShareDataCallback callback;

    public ShareDataFailCallback(ShareDataProvider provider, ShareChannel channel, VideoShareParams shareParams, OnShareDataCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(Object error) {
        callback.onRequestFail();
    }
}
