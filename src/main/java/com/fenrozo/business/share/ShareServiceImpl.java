/*
 * Implements the share service: it shows share panels, shares to a single channel without a panel,
 * and starts screenshot watching. obtainShareDialog builds a ShareDialog from the caller's data
 * and providers and keeps it in shareDialog. isDialogShown and refreshPanelOnConfigChange read
 * that field, and the dismiss listener clears it. shareChannel looks up a ShareChannelHandler for
 * the channel, reports a share_click event, and gives the data provider a forwarder that finishes
 * the share through that handler.
 */
package com.fenrozo.business.share;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.fenrozo.business.share.dialog.ShareDialog;
import com.fenrozo.commonbusiness.service.share.IShareCallBack;
import com.fenrozo.commonbusiness.service.share.IShareChannelProvider;
import com.fenrozo.commonbusiness.service.share.IShareDataProvider;
import com.fenrozo.commonbusiness.service.share.IShareService;
import com.fenrozo.commonbusiness.service.share.ShareChannel;

import tracking.report.EventReporter;
import app.share.channel.StandaloneShareCallback;
import app.share.channel.StandaloneShareDataForwarder;
import app.share.channel.StandaloneSharePresenter;
import app.share.channel2.ShareChannelHandler;
import app.screenshot.observer.ScreenshotObserverHandler;
import app.share2.ShareDialogData;
import app.base.BaseApplication;
import tracking.page.EventParams;
import tracking.page.TrackEvent;
import tracking.page.TrackHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

public final class ShareServiceImpl implements IShareService {
    /**
     * The latest dialog from obtainShareDialog; a newer call replaces it, and its own dismissal
     * sets it back to null.
     */
    public ShareDialog<?> shareDialog;

    @Override
    public boolean isShareModuleInstalled() {
        return true;
    }

    @Override
    public boolean isDialogShown() {
        // False when no panel is stored; otherwise reports whether the stored panel is showing.
        ShareDialog<?> dialog = this.shareDialog;
        if (dialog != null) {
            if (dialog != null) {
                return dialog.isShowing();
            }
            Intrinsics.throwNpe();
            throw null;
        }
        return false;
    }

    @Override
    public void startScreenshotObserver() {
        // Each call creates and registers another handler, which receives both activity lifecycle
        // and component callbacks from the application; its observer is registered 1000 ms later
        // on the main thread.
        ScreenshotObserverHandler screenshotObserverHandler = new ScreenshotObserverHandler();
        BaseApplication.Companion.getInstance().registerActivityLifecycleCallbacks(screenshotObserverHandler);
        BaseApplication.Companion.getInstance().registerComponentCallbacks(screenshotObserverHandler);
        BaseApplication.getMainHandler().postDelayed(new ScreenshotInitTask(screenshotObserverHandler), 1000);
    }

    @Override
    public <T> Dialog obtainShareDialog(Context context, T data, IShareChannelProvider<T> channelProvider, IShareDataProvider<T> dataProvider, IShareCallBack callBack, Function1<? super DialogInterface, Unit> onDismissed, EventParams logParams, TrackHandler trackHandler, String shareTitle) {
        // The track handler is held only weakly, so the dialog does not keep it alive.
        ShareDialogData<T> shareDialogData = new ShareDialogData<>(data, channelProvider, dataProvider, logParams, new WeakReference(trackHandler), callBack, shareTitle);
        ShareDialog<?> dialog = new ShareDialog<>(context, shareDialogData);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public final void onDismiss(DialogInterface dialogInterface) {
                // The caller's dismiss callback is optional. The stored dialog is cleared after it
                // runs, if it is still this one.
                if (onDismissed != null) {
                    onDismissed.invoke(dialog);
                }
                if (ShareServiceImpl.this.shareDialog == dialog) {
                    ShareServiceImpl.this.shareDialog = null;
                }
            }
        });
        // Stored after the listener is set. If a second dialog replaces this one, the identity
        // check stops the older dialog's dismissal from clearing the newer one.
        this.shareDialog = dialog;
        return dialog;
    }

    @Override
    public void refreshPanelOnConfigChange(boolean shouldDismiss) {
        ShareDialog<?> dialog = this.shareDialog;
        if (dialog != null) {
            // With shouldDismiss false the panel is left as it is; with true it slides out if it
            // is showing.
            dialog.dismissIfShowing(shouldDismiss);
        }
    }

    @Override
    public <T> void shareChannel(Context context, ShareChannel channel, T data, IShareDataProvider<T> dataProvider, IShareCallBack callBack, EventParams logParams, TrackHandler trackHandler) {
        WeakReference reference = new WeakReference<>(trackHandler);
        StandaloneSharePresenter presenter = new StandaloneSharePresenter<>(channel, data, dataProvider, logParams, reference, callBack);
        ShareChannelHandler handler = ShareChannelHandler.Companion.get(presenter.channel);
        // A channel with no handler is dropped: no event is reported, no data is requested, and
        // the callback is not used.
        if (handler != null) {
            StandaloneShareCallback shareCallback = new StandaloneShareCallback(presenter, handler);
            String shareWay = handler.getName();
            WeakReference trackHandlerRef = presenter.activityRef;
            // The weak reference may already be cleared, and then the event is reported with a
            // null track handler.
            TrackHandler currentTrackHandler = trackHandlerRef != null ? (TrackHandler) trackHandlerRef.get() : null;
            TrackEvent event = TrackEvent.create("share_click");
            EventParams presenterParams = presenter.trackingParams;
            event.params.merge(presenterParams);
            // share_way is put after the presenter's params are merged in, and it carries the
            // handler's name.
            event.putString("share_way", shareWay);
            EventReporter.report(currentTrackHandler, event);
            // The click is reported before data is requested, so it is logged even if providing
            // the data later fails.
            presenter.dataProvider.provideShareData(presenter.channel, presenter.shareContent, new StandaloneShareDataForwarder(presenter, shareCallback, handler));
        }
    }
}
