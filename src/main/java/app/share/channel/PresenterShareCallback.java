/*
 * Turns the request and share outcomes of one channel handler into toasts, logs, tracking and
 * result reports on behalf of a SharePresenter. onRequestSuccess keeps the fetched ShareContent so
 * that a later onShareSuccess can send its extraInfo with the success event. Every outcome hides
 * the presenter's loading state, logs the handler's tip and forwards the event to the presenter's
 * outer callback when one is set. Share success and both failures also report a result, and only
 * share success dismisses the dialog.
 */
package app.share.channel;

import android.app.Dialog;

import com.bytedance.common.utility.Logger;
import com.fenrozo.commonbusiness.service.share.IShareCallBack;
import com.fenrozo.commonbusiness.service.share.ShareChannel;

import java.util.Map;

import app.share.channel2.ShareChannelHandler;
import app.share2.ShareContent;
import app.toast.ToastUtils;
import com.outline.text.builder.LogBuilder;

public final class PresenterShareCallback implements IShareCallBack {
    public final ShareChannelHandler channelItem;
    /**
     * Set only by onRequestSuccess, so it stays null if a share success arrives without an earlier
     * request success.
     */
    public ShareContent response;
    public final SharePresenter presenter;

    public PresenterShareCallback(SharePresenter presenter, ShareChannelHandler channelHandler) {
        this.presenter = presenter;
        this.channelItem = channelHandler;
    }

    @Override
    public void onShareSuccess(ShareChannel channel) {
        // With no stored content, trackShareSuccess receives a null extra map.
        Map<String, String> info = null;
        ShareContent content = response;
        if (content!=null){
            info = content.extraInfo;
        }
        presenter.trackShareSuccess(channelItem.getName(), info);

        // Each outcome toasts a different handler text: hint on share success, title on share
        // failure, summary on request failure.
        ToastUtils.showWithAppContext(channelItem.getHint());
        DialogHost dialogHost = presenter.dialogHost;
        if (dialogHost != null) {
            dialogHost.hideLoading();
        }

        Logger.i("ShareChannelPresenter", LogBuilder
                .start("onShareSuccess:")
                .append(channelItem.getTip())
                .toString());

        // A null reason marks success; the failure paths pass "onShareFail" or "onRequestFail"
        // instead.
        presenter.reportShareResult(true, channelItem.getName(), null);

        IShareCallBack callBack = presenter.callback;
        if (callBack != null) {
            callBack.onShareSuccess(channel);
        }
        // dialogHost is a mutable field, so it is read again here. The dialog is dismissed only
        // after the outer callback has run, and only on share success; both failure paths leave it
        // open.
        DialogHost dialogHost2 = presenter.dialogHost;
        if (dialogHost2 != null) {
            Dialog dialog = dialogHost2.getDialog();
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public void onShareFail(ShareChannel channel) {
        ToastUtils.showWithAppContext(channelItem.getTitle());

        DialogHost dialogHost = presenter.dialogHost;
        if (dialogHost != null) {
            dialogHost.hideLoading();
        }

        Logger.i("ShareChannelPresenter", LogBuilder
                .start("onShareFail:")
                .append(channelItem.getTip())
                .toString());

        presenter.reportShareResult(false, channelItem.getName(), "onShareFail");

        IShareCallBack shareCallBack = presenter.callback;
        if (shareCallBack != null) {
            shareCallBack.onShareFail(channel);
        }
    }

    @Override
    public void onRequestFail(ShareChannel channel) {
        ToastUtils.showWithAppContext(channelItem.getSummary());

        DialogHost dialogHost = presenter.dialogHost;
        if (dialogHost != null) {
            dialogHost.hideLoading();
        }
        Logger.i("ShareChannelPresenter", LogBuilder
                .start("onRequestFail:")
                .append(channelItem.getTip())
                .toString());

        presenter.reportShareResult(false, channelItem.getName(), "onRequestFail");

        IShareCallBack shareCallBack = presenter.callback;
        if (shareCallBack != null) {
            shareCallBack.onRequestFail(channel);
        }
    }

    @Override
    public void onRequestSuccess(ShareChannel channel, ShareContent resp) {
        // Stored before anything else so that onShareSuccess for this channel can later attach
        // resp.extraInfo. No result is reported here; reporting waits for the share outcome.
        this.response = resp;

        // Loading is hidden as soon as the data arrives, before ShareDataForwarder starts the
        // handler's share.
        DialogHost dialogHost = presenter.dialogHost;
        if (dialogHost != null) {
            dialogHost.hideLoading();
        }
        final StringBuilder append = LogBuilder.start("onRequestSuccess:").append(channelItem.getTip());
        Logger.i("ShareChannelPresenter", append.toString());

        IShareCallBack shareCallBack = presenter.callback;
        if (shareCallBack != null) {
            shareCallBack.onRequestSuccess(channel, resp);
        }
    }
}
