/*
 * Error consumer for the request zipped with the image. Any error only triggers onRequestFail, and
 * of the constructor arguments only the callback is stored.
 */
package app.practice.share;

import com.fenrozo.commonbusiness.service.share.OnShareDataCallback;
import com.fenrozo.commonbusiness.service.share.ShareChannel;

import io.reactivex.functions.Consumer;

public final class ShareFailureObserver<T> implements Consumer {
    public final OnShareDataCallback callback;

    @Override
    public void accept(Object o) {
        Throwable t = (Throwable) o;
        callback.onRequestFail();
    }

    public ShareFailureObserver(PracticeShareDataProvider provider, ShareChannel channel, PracticeShareParams shareData,
            OnShareDataCallback callback) {
        this.callback = callback;
    }
}
