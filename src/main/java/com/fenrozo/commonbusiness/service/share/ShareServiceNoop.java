/*
 * Share service that offers no sharing: it reports no share module and no shown dialog, hands back
 * an empty Dialog, and ignores every channel, provider and callback it receives.
 */
package com.fenrozo.commonbusiness.service.share;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import tracking.page.EventParams;
import tracking.page.TrackHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShareServiceNoop implements IShareService {

    @Override
    public boolean isShareModuleInstalled() {
        // False reports that no share module is present.
        return false;
    }

    @Override
    public void startScreenshotObserver() {

    }

    @Override
    public boolean isDialogShown() {
        return false;
    }

    @Override
    public <T> Dialog obtainShareDialog(Context activity, T data, IShareChannelProvider<T> shareChannelProvider,
            IShareDataProvider<T> shareDataProvider, IShareCallBack shareCallBack,
            Function1<? super DialogInterface, Unit> dismissCallBack, EventParams shareDialogClickEventParams,
            TrackHandler shareItemShownHandler, String requestFrom) {
        // Returns a new empty Dialog on the given context rather than null, so callers never get
        // null here; no provider, shareCallBack or dismissCallBack is attached to it, so none of
        // them is ever called.
        return new Dialog(activity);
    }

    @Override
    public <T> void shareChannel(Context context, ShareChannel channel, T data,
            IShareDataProvider<T> shareDataProvider, IShareCallBack shareCallBack,
            EventParams shareDialogClickEventParams, TrackHandler shareItemShownHandler) {
    }

    @Override
    public void refreshPanelOnConfigChange(boolean isLandscape) {

    }
}
