/*
 * Consumer for the text-only share request. With a link, it sends ShareContent made of the
 * content, a space and the link, plus the link and extra map, but no image. Without a link, it
 * reports failure.
 */
package app.practice.share;

import app.practice.share.PracticeShareDataProvider.ShareTempData;
import app.share2.ShareContent;

import com.fenrozo.commonbusiness.service.share.OnShareDataCallback;
import com.fenrozo.commonbusiness.service.share.ShareChannel;

import io.reactivex.functions.Consumer;

public final class ShareUrlSuccessObserver<T> implements Consumer {
    public final PracticeShareDataProvider provider;
    public final OnShareDataCallback callback;

    @Override
    public void accept(Object o) {
        ShareTempData data = (ShareTempData) o;
        if (data.link != null) {
            callback.onRequestSuccess(new ShareContent(data.getContent() + " " + data.link, null, null, data.link,
                    data.getExtraInfo(), 6));
        } else {
            callback.onRequestFail();
        }
    }

    public ShareUrlSuccessObserver(PracticeShareDataProvider provider, ShareChannel channel,
            PracticeShareParams shareData, OnShareDataCallback callback) {
        this.provider = provider;
        // Channel and share data are accepted but not stored.
        this.callback = callback;
    }
}
