/*
 * Capture service whose startCamera ignores both the activity and the config and opens no camera.
 */
package com.fenrozo.commonbusiness.service.capture;

import android.app.Activity;

import app.camera.config.CameraCaptureConfig;

public final class CaptureServiceNoop implements ICaptureService {

    @Override
    public void startCamera(Activity activity, CameraCaptureConfig cameraCaptureConfig) {

    }
}
