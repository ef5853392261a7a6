/*
 * Error consumer for the image-plus-link share request in ShareDataProvider. Any error is reported
 * to the share callback through onRequestFail, and the error itself is dropped.
 */
package app.fullscreen.video;

import com.fenrozo.commonbusiness.service.share.OnShareDataCallback;
import com.fenrozo.commonbusiness.service.share.ShareChannel;
import io.reactivex.functions.Consumer;

public final class ShareDataFailCallback<T> implements Consumer {
    public final OnShareDataCallback callback;

    /**
     * Only the callback is kept.
     */
    public ShareDataFailCallback(ShareDataProvider provider, ShareChannel channel, VideoShareParams shareParams, OnShareDataCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object error) {
        callback.onRequestFail();
    }
}
