/*
 * Success consumer for the image-plus-link share: it turns the zipped ShareTempData into a
 * ShareContent for the caller's OnShareDataCallback. With text from the service it passes that
 * text, the link, the extra info and, when a file was attached, a file URI. With no text it sends
 * only a localized title chosen by share type, with no link or image.
 */
package app.fullscreen.video;

import android.net.Uri;

import app.homework.solve.R;

import app.common.ext.CommonExt;
import app.share2.ShareContent;
import com.fenrozo.commonbusiness.service.share.OnShareDataCallback;
import com.fenrozo.commonbusiness.service.share.ShareChannel;

import java.io.File;
import java.util.Map;
import io.reactivex.functions.Consumer;

public final class ShareDataSuccessCallback<T> implements Consumer {
    public final VideoShareParams shareParams;
    public final OnShareDataCallback callback;

    @Override
    public void accept(Object tempData) {
        ShareDataProvider.ShareTempData temp = (ShareDataProvider.ShareTempData) tempData;
        String content = temp.content;
        // content alone picks the path: when it is null, any link or file in the data is not
        // passed on.
        if (content != null) {
            Uri imageUri = null;
            String link = ((ShareDataProvider.ShareTempData)tempData).getLink();
            File file = ((ShareDataProvider.ShareTempData)tempData).file;
            if (file != null) {
                // Uri.fromFile gives a file URI; without a file imageUri stays null, so the share
                // is text and link only.
                imageUri = Uri.fromFile(file);
            }
            String content2 = ((ShareDataProvider.ShareTempData)tempData).content;
            Map extraInfo = ((ShareDataProvider.ShareTempData)tempData).getExtraInfo();
            OnShareDataCallback callback = this.callback;
            ShareContent shareContent = new ShareContent(content2, null, imageUri, link, extraInfo, 2);
            callback.onRequestSuccess(shareContent);
        } else {
            OnShareDataCallback callback = this.callback;
            String title;
            // shareType must be non-null here too; any value outside the four cases gives an empty
            // title, whereas ShareDataProvider maps unknown types to the course code.
            switch (this.shareParams.shareType) {
                case "course":
                    title = CommonExt.getString(R.string.jd);
                    break;
                case "related":
                    title = CommonExt.getString(R.string.jf);
                    break;
                case "master":
                    title = CommonExt.getString(R.string.po);
                    break;
                case "knowledge":
                    title = CommonExt.getString(R.string.je);
                    break;
                default:
                    title = "";
                    break;
            }
            callback.onRequestSuccess(new ShareContent(title, null, null, null, null, 30));
        }
    }

    public ShareDataSuccessCallback(ShareDataProvider provider, ShareChannel channel, VideoShareParams shareParams, OnShareDataCallback callback) {
        this.shareParams = shareParams;
        this.callback = callback;
    }
}
