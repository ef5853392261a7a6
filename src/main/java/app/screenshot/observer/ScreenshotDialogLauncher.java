/*
 * Builds and shows the screenshot share dialog for one saved screenshot, then records that it was
 * shown. showDialog packs the ShareFileData into ShareDialogData together with a channel filter
 * that drops copy-link, a data provider that checks the image file, the file's log params and the
 * activity. It then shows a ShareScreenshotDialog on the calling thread. The public isShowing flag
 * is the only state kept between calls.
 */
package app.screenshot.observer;

import android.content.DialogInterface;

import app.base.page.BaseActivity;
import tracking.report.EventReporter;
import app.homework.solve.R;
import app.monitor.report.EventDispatcher;
import app.log.event.Event;
import app.share2.ShareDialogData;

import com.fenrozo.business.share.dialog.ShareScreenshotDialog;
import com.fenrozo.common.uistandard.dialog.BaseDialog;
import com.fenrozo.commonbusiness.service.share.IShareChannelProvider;
import com.fenrozo.commonbusiness.service.share.IShareDataProvider;

import java.lang.ref.WeakReference;

import tracking.page.EventParams;
import tracking.page.TrackEvent;

public final class ScreenshotDialogLauncher {

    /**
     * Set only after show() returns and cleared only in the dismiss listener, so it stays true for
     * the dialog's whole life.
     */
    public boolean isShowing;

    public final void showDialog(BaseActivity activity, ShareFileData shareFileData) {
        IShareChannelProvider channelProvider = new ShareChannelSupportChecker();
        IShareDataProvider dataProvider = new ShareDataProvider();

        EventParams shareParams = shareFileData.shareLogParams;
        WeakReference<BaseActivity> activityRef = new WeakReference<>(activity);

        // The dialog data holds the activity only through a weak reference.
        ShareDialogData param = new ShareDialogData(
                shareFileData, channelProvider, dataProvider, shareParams, activityRef,
                null, activity.getResources().getString(R.string.xb)
        );
        BaseDialog dialog = new ShareScreenshotDialog(activity, param);
        dialog.setOnDismissListener(
                new DialogInterface.OnDismissListener() {
                    @Override
                    public final void onDismiss(DialogInterface dialog) {
                        ScreenshotDialogLauncher.this.isShowing = false;
                    }
                }
        );
        dialog.show();
        this.isShowing = true;
        // Each shown dialog is recorded twice: an ss_share_handler_show_dialog event through
        // EventDispatcher and a shotcut_share_pop track event for the activity.
        Event.EventBuilder report = Event.builder();
        report.name = "ss_share_handler_show_dialog";
        EventDispatcher.dispatch(new Event(report));

        EventReporter.report(activity, TrackEvent.create("shotcut_share_pop"));
    }
}
