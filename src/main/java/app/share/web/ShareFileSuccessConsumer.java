package app.share.web;

import android.net.Uri;

import app.share2.ShareContent;

import com.fenrozo.commonbusiness.service.share.OnShareDataCallback;

import java.io.File;
import io.reactivex.functions.Consumer;
import unnamed.NullingMapper;

//分享回调：文件
public final class ShareFileSuccessConsumer<T> implements Consumer {
    public final WebShareData data;
    public final OnShareDataCallback callback;

    public ShareFileSuccessConsumer(WebShareData data, OnShareDataCallback callback) {
        this.data = data;
        this.callback = callback;
    }
    @Override
    public void accept(Object param) {
        // A null file, or the NO_FILE of a failed save, still yields content that holds the link,
        // with a null uri.
        File file = (File) param;
        String link = this.data.link;
        //文件不为空时取得对应Uri
        Uri uri = (file != null && file != NullingMapper.NO_FILE) ? Uri.fromFile(file) : null;
        // The link is always kept, so sharing proceeds without an image.
        ShareContent content = new ShareContent(link, null, uri, null, null, 26);
        callback.onRequestSuccess(content);
    }
}
