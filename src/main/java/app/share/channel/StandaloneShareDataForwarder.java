/*
 * Routes the data provider's result for a standalone share to its callback, always using the
 * presenter's fixed channel. On success it then starts the channel handler's share with the
 * application context. The same callback then receives the share outcome.
 */
package app.share.channel;

import android.content.Context;

import com.fenrozo.commonbusiness.service.share.OnShareDataCallback;

import app.base.BaseApplication;
import app.share.channel2.ShareChannelHandler;
import app.share2.ShareContent;

public final class StandaloneShareDataForwarder implements OnShareDataCallback {
    public final StandaloneShareCallback callback;
    public final StandaloneSharePresenter presenter;
    public final ShareChannelHandler channelItem;

    public StandaloneShareDataForwarder(StandaloneSharePresenter presenter, StandaloneShareCallback breakCallback, ShareChannelHandler channelHandler) {
        this.presenter = presenter;
        this.callback = breakCallback;
        this.channelItem = channelHandler;
    }

    @Override
    public void onRequestFail() {
        this.callback.onRequestFail(presenter.channel);
    }

    @Override
    public void onRequestSuccess(ShareContent resp) {
        // Called before share so the callback stores resp before onShareSuccess reads its
        // extraInfo.
        this.callback.onRequestSuccess(presenter.channel, resp);
        ShareChannelHandler shareChannelHandler = channelItem;
        // The share runs with the application instance as context.
        Context shareMainContext = BaseApplication.Companion.getInstance();
        StandaloneShareCallback shareCallback = callback;
        shareChannelHandler.share(shareMainContext, resp, shareCallback);
    }
}
