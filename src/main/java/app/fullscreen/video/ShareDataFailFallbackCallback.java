/*
 * Error consumer for the link-only share request that ShareDataProvider makes when it has no image
 * source; it calls onRequestFail and drops the error.
 */
package app.fullscreen.video;

import com.fenrozo.commonbusiness.service.share.OnShareDataCallback;
import com.fenrozo.commonbusiness.service.share.ShareChannel;
import io.reactivex.functions.Consumer;

public final class ShareDataFailFallbackCallback<T> implements Consumer {
    public final OnShareDataCallback callback;

    /**
     * Provider, channel and params are accepted but only the callback is stored.
     */
    public ShareDataFailFallbackCallback(ShareDataProvider provider, ShareChannel channel, VideoShareParams shareParams, OnShareDataCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object error) {
        callback.onRequestFail();
    }
}
