package com.fenrozo.business.submit.view;

import android.content.Context;
import android.util.AttributeSet;

import com.welsato.common.camera.sdk.CameraView;

/**
 * The camera preview of the photo-search screen: the camera SDK's {@link CameraView}, declared
 * in the screen's layout.
 */
public class CustomCameraView extends CameraView {

    public CustomCameraView(Context context) {
        super(context);
    }

    public CustomCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
