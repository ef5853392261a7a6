/*
 * Reports the outcome of a camera permission request as a photo_authority_result event: result 1
 * when all permissions are granted, 0 on a denial and 2 when a rationale is shown. Only the
 * granted path also runs the stored action, and it runs that action before reporting the event.
 */
package app.homework.photo;

import tracking.report.EventReporter;
import app.permission2.RationalePermissionListener;

import com.bytedance.common.utility.Logger;

import tracking.page.TrackEvent;
import tracking.page.TrackHandler;

/**
 * 拍照权限处理回调
 *
 */
public final class PhotoAuthorityCallback extends RationalePermissionListener {
    /**
     * gotoTakePhoto passes a TakePhotoRunnable here, so the camera opens once permission is
     * granted.
     */
    public final Runnable grantedAction;
    public final TrackHandler eventTracker;

    public PhotoAuthorityCallback(Runnable grantedAction, TrackHandler tracker) {
        this.grantedAction = grantedAction;
        this.eventTracker = tracker;
    }

    @Override
    public void onAllPermissionsGranted() {
        // If the action throws, the granted event is not reported.
        grantedAction.run();
        TrackHandler tracker = this.eventTracker;
        TrackEvent event = TrackEvent.create("photo_authority_result");
        event.putInt("result", 1);
        EventReporter.report(tracker, event);
    }

    @Override
    public void onPermissionDenied(String permission) {
        // The denied permission name reaches only the debug log; the tracking event carries just
        // the 0.
        Logger.d("account-PhotoGotWrapper", "onDenied " + permission);
        TrackHandler tracker = this.eventTracker;
        TrackEvent event = TrackEvent.create("photo_authority_result");
        event.putInt("result", 0);
        EventReporter.report(tracker, event);
    }

    @Override
    public void onShowRationale(String[] permissions) {
        TrackHandler tracker = this.eventTracker;
        TrackEvent event = TrackEvent.create("photo_authority_result");
        event.putInt("result", 2);
        EventReporter.report(tracker, event);
    }
}
