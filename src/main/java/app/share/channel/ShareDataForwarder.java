/*
 * Routes the data provider's result back to the tapped channel. A failure goes to the stored
 * callback's onRequestFail. A success first calls onRequestSuccess and then starts the channel
 * handler's share, which reports its outcome to that same callback.
 */
package app.share.channel;

import android.content.Context;

import com.fenrozo.commonbusiness.service.share.OnShareDataCallback;
import com.fenrozo.commonbusiness.service.share.ShareChannel;

import app.base.BaseApplication;
import app.share.channel2.ShareChannelHandler;
import app.share2.ShareContent;

/**
 * 分享数据回调。
 *
 */
public final class ShareDataForwarder implements OnShareDataCallback {
    public final ShareClickAction presenter;

    public ShareDataForwarder(ShareClickAction presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onRequestFail() {
        PresenterShareCallback shareCallback = presenter.callback;
        ShareChannel channel = presenter.channel;
        shareCallback.onRequestFail(channel);
    }

    @Override
    public void onRequestSuccess(ShareContent resp) {
        PresenterShareCallback shareCallback = presenter.callback;
        ShareChannel channel = presenter.channel;
        // This must run before share so the callback has stored resp and hidden loading before any
        // onShareSuccess reads extraInfo.
        shareCallback.onRequestSuccess(channel, resp);
        ShareChannelHandler shareChannelHandler = presenter.channelItem;
        // The share starts with the application instance as context, not an activity.
        Context globalContext = BaseApplication.Companion.getInstance();
        shareChannelHandler.share(globalContext, resp, presenter.callback);
    }
}
