/*
 * Reacts to Camera2 capture-session setup for one CameraDevice. On success it logs, stores the
 * session on the camera, and starts the repeating request only if a preview was requested. On
 * failure it logs, stops the camera and dispatches a CameraException with reason 5.
 */
package app.camera;

import android.hardware.camera2.CameraCaptureSession;

public class SessionStateCallback extends CameraCaptureSession.StateCallback {
    public final CameraDevice camera;

    public SessionStateCallback(CameraDevice camera) {
        this.camera = camera;
    }

    @Override
    public void onConfigured(CameraCaptureSession session) {
        camera.logInfo("performance_log, onConfigured with cameraId: " + session.getDevice().getId());
        camera.captureSession = session;
        if(camera.isPreviewRequested()) {
            camera.startRepeatingRequest();
        }
    }

    @Override
    public void onConfigureFailed(CameraCaptureSession session) {
        camera.logError("onConfigureFailed with cameraId: " + session.getDevice().getId());
        camera.stopImmediately();
        camera.dispatchError(new CameraException(5));
    }
}
