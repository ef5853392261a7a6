package com.welsato.common.camera.sdk;

import android.graphics.PointF;

import app.camera.CameraException;
import app.camera.CameraOptions;
import app.camera.Frame;
import app.camera.PictureParams;
import app.camera.controls.FocusListener;

/**
 * What a CameraController reports back to the CameraView that drives it: opening and closing,
 * focus, zoom and exposure changes, pictures, frames and errors. CameraView hands these on to its
 * CameraListeners on the main thread.
 */
public interface CameraCallbacks {

    void onDeviceOrientationChanged(int deviceOrientation);

    void dispatchOnCameraOpened(CameraOptions options);

    void onCameraPreviewStreamSizeChanged();

    void dispatchOnCameraClosed();

    void dispatchOnFocusStart(FocusListener trigger, PointF where);

    void dispatchOnFocusEnd(FocusListener trigger, boolean success, PointF where);

    void dispatchOnZoomChanged(float newValue, PointF[] fingers);

    void dispatchOnExposureCorrectionChanged(float newValue, float[] bounds, PointF[] fingers);

    void dispatchOnPictureTaken(PictureParams result);

    void onShutter(boolean shouldPlaySound);

    void dispatchError(CameraException exception);

    void dispatchFrame(Frame frame);
}
