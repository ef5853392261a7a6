/*
 * Error consumer of the Facebook photo subscription: when loading the attachment bitmap fails, the
 * thrown value is ignored and the optional callback receives a request failure for the Facebook
 * channel.
 */
package app.share.channel2;

import com.fenrozo.commonbusiness.service.share.IShareCallBack;
import com.fenrozo.commonbusiness.service.share.ShareChannel;
import io.reactivex.functions.Consumer;

public final class FacebookErrorConsumer<T> implements Consumer {
    public final IShareCallBack callback;

    public FacebookErrorConsumer(IShareCallBack iShareCallBack) {
        this.callback = iShareCallBack;
    }

    @Override
    public void accept(Object throwable) {
        if (this.callback != null) {
            this.callback.onRequestFail(ShareChannel.FACEBOOK);
        }
    }
}
