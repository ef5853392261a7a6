package app.share.channel2;

import com.fenrozo.commonbusiness.service.share.IShareCallBack;
import com.fenrozo.commonbusiness.service.share.ShareChannel;

/**
 * Error handler for the Facebook photo stream. Any failure before a Bitmap arrives is reported as
 * onRequestFail, not onShareFail.
 */
public final class FacebookErrorConsumer<T> implements k2.a.q.d {
    public final IShareCallBack callback;

    public FacebookErrorConsumer(IShareCallBack iShareCallBack) {
        this.callback = iShareCallBack;
    }

    @Override
    public void a(Object throwable) {
        if (this.callback != null) {
            this.callback.onRequestFail(ShareChannel.FACEBOOK);
        }
    }
}
