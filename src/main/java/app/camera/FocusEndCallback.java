/*
 * Finishes one AutoFocusTask request when the camera reports its autofocus result. It records
 * focus end with true whatever the outcome, passes the result and the mapped point to the task's
 * listener, and cancels the pending reset.
 */
package app.camera;

import android.graphics.PointF;
import android.hardware.Camera;

import pridavia.log.CameraLogger;

public class FocusEndCallback implements Camera.AutoFocusCallback {

    private final AutoFocusTask autoFocusTask;
    private final PointF point;

    public FocusEndCallback(AutoFocusTask autoFocusTask, PointF point) {
        this.autoFocusTask = autoFocusTask;
        this.point = point;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        CameraLogger.INSTANCE.e("onAutoFocusEnd focus result: " + ((success) ? "success" : "fail"));
        autoFocusTask.controller.cameraPerfEvent.onFocusEnd(autoFocusTask.controller.getCameraIdString(), true);
        autoFocusTask.controller.mCameraCallbacks.dispatchOnFocusEnd(autoFocusTask.listener, success, point);
        // The focus areas set by the task then stay in place until something resets the focus
        // mode.
        autoFocusTask.controller.mHandler.getHandler().removeCallbacks(autoFocusTask.controller.focusResetTask);
    }
}
