/*
 * Finishes a camera-permission request started by PhotoHelper and reports the outcome as a
 * photo_authority_result event: result 1 on grant, 0 on denial and 2 when a rationale is due. Only
 * the grant path runs the stored capture runnable, and it does so before reporting.
 */
package photo.capture;

import tracking.report.EventReporter;
import app.permission2.RationalePermissionListener;
import app.outline.StringBuilders;
import tracking.page.TrackEvent;
import tracking.page.TrackHandler;

public final class PhotoPermissionCallback extends RationalePermissionListener {
    public final TrackHandler callback;
    public final Runnable runnable;

    public PhotoPermissionCallback(Runnable runnable2, TrackHandler trackHandler) {
        this.runnable = runnable2;
        this.callback = trackHandler;
    }

    @Override
    public void onAllPermissionsGranted() {
        this.runnable.run();
        TrackHandler trackHandler = this.callback;
        TrackEvent create = TrackEvent.create("photo_authority_result");
        create.putInt("result", 1);
        EventReporter.report(trackHandler, create);
    }

    @Override
    public void onPermissionDenied(String str) {
        StringBuilders.logDebug("onDenied ", str, "account-PhotoGotWrapper");
        TrackHandler trackHandler = this.callback;
        TrackEvent create = TrackEvent.create("photo_authority_result");
        create.putInt("result", 0);
        EventReporter.report(trackHandler, create);
    }

    @Override
    public void onShowRationale(String[] strArr) {
        TrackHandler trackHandler = this.callback;
        TrackEvent create = TrackEvent.create("photo_authority_result");
        create.putInt("result", 2);
        EventReporter.report(trackHandler, create);
    }
}
