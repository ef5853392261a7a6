/*
 * Consumer for the zipped request-and-image result. A present link yields ShareContent with the
 * text, link, extra map and the image as a file Uri. A missing link is reported as failure, even
 * if an image exists.
 */
package app.practice.share;

import android.net.Uri;

import app.practice.share.PracticeShareDataProvider.ShareTempData;
import app.share2.ShareContent;

import com.fenrozo.commonbusiness.service.share.OnShareDataCallback;
import com.fenrozo.commonbusiness.service.share.ShareChannel;

import java.io.File;
import java.util.Map;

import io.reactivex.functions.Consumer;

public final class ShareSuccessObserver<T> implements Consumer {
    public final PracticeShareDataProvider provider;
    public final OnShareDataCallback callback;

    @Override
    public void accept(Object o) {
        ShareTempData data = (ShareTempData) o;
        if (data.link != null) {
            OnShareDataCallback callback = this.callback;
            // Joins content and link with one space: content Quiz and link L give Quiz L. A null
            // content is rendered as the text null.
            String text = data.getContent() + " " + data.link;
            String link = data.link;
            File file = data.file;
            // A null file, from a failed or absent image, leaves the image Uri null.
            Uri uri = file != null ? Uri.fromFile(file) : null;
            Map<String, String> extraInfo = data.getExtraInfo();
            callback.onRequestSuccess(new ShareContent(text, null, uri, link, extraInfo, 2));
        } else {
            this.callback.onRequestFail();
        }
    }

    public ShareSuccessObserver(PracticeShareDataProvider provider, ShareChannel channel, PracticeShareParams shareData,
            OnShareDataCallback callback) {
        this.provider = provider;
        this.callback = callback;
    }
}
