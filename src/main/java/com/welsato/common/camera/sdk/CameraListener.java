package com.welsato.common.camera.sdk;

import android.graphics.PointF;

import app.camera.CameraException;
import app.camera.CameraOptions;
import app.camera.PictureParams;

/**
 * Listens to a CameraView, on the main thread. Every method does nothing here, so a listener
 * overrides only what it needs.
 */
public abstract class CameraListener {

    public void onCameraOpened(CameraOptions options) {
    }

    public void onCameraClosed() {
    }

    public void onCameraError(CameraException exception) {
    }

    /** Called when the camera could not be opened again after a failure. */
    public void onCameraReOpenFailed() {
    }

    public void onPictureTaken(PictureParams result) {
    }

    public void onFocusStart(PointF point) {
    }

    public void onFocusEnd(boolean successful, PointF point) {
    }

    public void onZoomChanged(float newValue, float[] bounds, PointF[] fingers) {
    }

    public void onExposureCorrectionChanged(float newValue, float[] bounds, PointF[] fingers) {
    }
}
