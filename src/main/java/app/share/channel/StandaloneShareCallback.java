/*
 * Handles outcomes for a share to one fixed channel with no dialog or loading state. Each outcome
 * toasts, logs under "StandaloneSharePresenter" and forwards to the presenter's outer callback
 * when one is set. Share success and both failures also report a result through the
 * StandaloneSharePresenter. onRequestSuccess keeps the fetched content so that onShareSuccess can
 * attach its extraInfo.
 */
package app.share.channel;

import com.bytedance.common.utility.Logger;
import com.fenrozo.commonbusiness.service.share.IShareCallBack;
import com.fenrozo.commonbusiness.service.share.ShareChannel;

import java.util.Map;

import app.share.channel2.ShareChannelHandler;
import app.share2.ShareContent;
import app.toast.ToastUtils;
import com.outline.text.builder.LogBuilder;

public final class StandaloneShareCallback implements IShareCallBack {
    public final StandaloneSharePresenter presenter;
    /**
     * Null until onRequestSuccess, and then trackShareSuccess gets a null map.
     */
    public ShareContent shareResult;
    public final ShareChannelHandler channelItem;

    public StandaloneShareCallback(StandaloneSharePresenter presenter, ShareChannelHandler channelHandlerItem) {
        this.presenter = presenter;
        this.channelItem = channelHandlerItem;
    }

    @Override
    public void onShareSuccess(ShareChannel channel) {
        // The local variable shadows the field but refers to the same presenter.
        StandaloneSharePresenter presenter = this.presenter;
        Map<String, String> map = null;
        String channelTag = channelItem.getName();
        ShareContent resp = shareResult;
        if (resp != null) {
            map = resp.extraInfo;
        }
        presenter.trackShareSuccess(channelTag, map);
        // The hint text is the success toast, just as title and summary are used for the two
        // failures.
        ToastUtils.showWithAppContext(channelItem.getHint());
        Object[] objArr = new Object[2];
        objArr[0] = "onShareSuccess:";
        objArr[1] = channelItem.getTip();
        // Joins the two parts into "onShareSuccess:" followed by the handler's tip.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 2; i++) {
            sb.append(objArr[i]);
        }
        Logger.i("StandaloneSharePresenter", sb.toString());
        // A null reason marks success.
        presenter.reportShareResult(true, channelItem.getName(), null);
        IShareCallBack iShareCallBack = presenter.callback;
        if (iShareCallBack != null) {
            iShareCallBack.onShareSuccess(channel);
        }
    }

    @Override
    public void onShareFail(ShareChannel channel) {
        // The handler's title is the share-failure toast.
        ToastUtils.showWithAppContext(channelItem.getTitle());
        Object[] objArr = new Object[2];
        objArr[0] = "onShareFail:";
        objArr[1] = channelItem.getTip();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 2; i++) {
            sb.append(objArr[i]);
        }
        Logger.i("StandaloneSharePresenter", sb.toString());
        // Failure reasons are fixed strings naming the callback that fired.
        presenter.reportShareResult(false, channelItem.getName(), "onShareFail");
        IShareCallBack iShareCallBack = presenter.callback;
        if (iShareCallBack != null) {
            iShareCallBack.onShareFail(channel);
        }
    }

    @Override
    public void onRequestFail(ShareChannel channel) {
        // The handler's summary is the request-failure toast.
        ToastUtils.showWithAppContext(channelItem.getSummary());
        Object[] objArr = new Object[2];
        objArr[0] = "onRequestFail:";
        objArr[1] = channelItem.getTip();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 2; i++) {
            sb.append(objArr[i]);
        }
        Logger.i("StandaloneSharePresenter", sb.toString());
        presenter.reportShareResult(false, channelItem.getName(), "onRequestFail");
        IShareCallBack iShareCallBack = presenter.callback;
        if (iShareCallBack != null) {
            iShareCallBack.onRequestFail(channel);
        }
    }

    @Override
    public void onRequestSuccess(ShareChannel channel, ShareContent resp) {
        // Stored before forwarding. No result is reported here, because reporting waits for the
        // share outcome.
        shareResult = resp;
        Logger.i("StandaloneSharePresenter", LogBuilder.start("onRequestSuccess:").append(channelItem.getTip()).toString());
        IShareCallBack iShareCallBack = presenter.callback;
        if (iShareCallBack != null) {
            iShareCallBack.onRequestSuccess(channel, resp);
        }
    }

}
