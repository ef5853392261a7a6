package com.fenrozo.commonbusiness.service.share;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import tracking.page.EventParams;
import tracking.page.TrackHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Share module entry point. ShareServiceNoop reports the module as not installed, never shows a
 * dialog and ignores every share request.
 */
public interface IShareService {

    /**
     * Is share module installed.
     */
    boolean isShareModuleInstalled();

    /**
     * Start to listen screenshot.
     */
    void startScreenshotObserver();

    /**
     * Is share dialog shown.
     */
    boolean isDialogShown();

    /**
     * Create a share dialog.
     *
     * @param activity share context
     * @param data share data
     * @param shareChannelProvider share channel provider
     * @param shareDataProvider share data provider
     * @param shareCallBack share result callback listener
     * @param dismissCallBack share dialog dismiss callback
     * @param shareDialogClickEventParams params of the share dialog click event
     * @param shareItemShownHandler handler of the shown share item
     * @param requestFrom request source
     *
     * @return share dialog
     */
    <T> Dialog obtainShareDialog(final Context activity, final T data, IShareChannelProvider<T> shareChannelProvider,
            IShareDataProvider<T> shareDataProvider, IShareCallBack shareCallBack,
            final Function1<? super DialogInterface, Unit> dismissCallBack, EventParams shareDialogClickEventParams,
            TrackHandler shareItemShownHandler, String requestFrom);

    /**
     * Click one channel from dialog panel
     * @param context share context
     * @param channel share channel
     * @param data share data
     * @param shareDataProvider share data provider
     * @param shareCallBack share result callback listener
     * @param shareDialogClickEventParams params of the share dialog click event
     * @param shareItemShownHandler handler of the shown share item
     */
    <T> void shareChannel(Context context, ShareChannel channel, T data, IShareDataProvider<T> shareDataProvider,
            IShareCallBack shareCallBack, EventParams shareDialogClickEventParams, TrackHandler shareItemShownHandler);

    /**
     * Call this when the orientation changes so an open panel can lay itself out again.
     * isLandscape gives the new orientation, not the old one.
     */
    void refreshPanelOnConfigChange(boolean isLandscape);
}
