/*
 * Contract that starts camera capture from an Activity using a CameraCaptureConfig.
 */
package com.fenrozo.commonbusiness.service.capture;

import android.app.Activity;

import app.camera.config.CameraCaptureConfig;

public interface ICaptureService {
    void startCamera(Activity context, CameraCaptureConfig cameraCaptureConfig);
}
