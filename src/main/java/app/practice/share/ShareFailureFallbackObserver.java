package app.practice.share;

import com.fenrozo.commonbusiness.service.share.OnShareDataCallback;
import com.fenrozo.commonbusiness.service.share.ShareChannel;

import k2.a.q.d;

public final class ShareFailureFallbackObserver<T> implements d {
    public final OnShareDataCallback callback;

    @Override
    public void a(Object o) {
        Throwable t = (Throwable) o;
        callback.onRequestFail();
    }

    public ShareFailureFallbackObserver(PracticeShareDataProvider provider, ShareChannel channel,
            PracticeShareParams shareData, OnShareDataCallback callback) {
        this.callback = callback;
    }
}
