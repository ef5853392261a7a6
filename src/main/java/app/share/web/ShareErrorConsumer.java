/*
 * Turns an error from the share-image stream into a plain onRequestFail call on the share
 * callback, with no details from the error.
 */
package app.share.web;

import com.fenrozo.commonbusiness.service.share.OnShareDataCallback;
import io.reactivex.functions.Consumer;

//分享回调：错误
public final class ShareErrorConsumer<T> implements Consumer {
    public final OnShareDataCallback callback;

    public ShareErrorConsumer(WebShareData data, OnShareDataCallback callback) {
        this.callback = callback;
    }
    @Override
    public void accept(Object param) {
        Throwable error = (Throwable) param;
        callback.onRequestFail();
    }
}
