/*
 * Turns the raw degrees of an OrientationEventListener into one of four quarter turns and calls
 * onDeviceOrientationChanged only when that quarter changes. enable() first records the display
 * rotation as degrees in displayOffset, then starts the listener. Both fields stay -1 until the
 * first event or enable call.
 */
package app.camera;

import android.content.Context;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.WindowManager;

import com.welsato.common.camera.sdk.CameraCallbacks;

/**
 * Follows how the device is held (0, 90, 180 or 270 degrees) and how the display is rotated, and
 * tells the camera callbacks when the device orientation changes; -1 while unknown.
 */
public final class OrientationListener {
    public final OrientationEventListener listener;
    public final CameraCallbacks callbacks;
    public int deviceOrientation = -1;
    public int displayOffset = -1;

    public OrientationListener(Context context, final CameraCallbacks callbacks) {
        this.callbacks = callbacks;
        // Built on the application context, so holding the listener does not keep the given
        // context alive.
        this.listener = new OrientationEventListener(context.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int orientation) {
                int rounded;
                if (orientation == ORIENTATION_UNKNOWN) {
                    // An unknown reading keeps the last quarter, or 0 before any reading, so
                    // callbacks see no change.
                    rounded = deviceOrientation != -1 ? deviceOrientation : 0;
                } else if (orientation >= 315 || orientation < 45) {
                    rounded = 0;
                } else if (orientation < 135) {
                    rounded = 90;
                } else if (orientation < 225) {
                    rounded = 180;
                } else {
                    rounded = 270;
                }
                // Small movements inside one quarter fire nothing.
                if (rounded != deviceOrientation) {
                    deviceOrientation = rounded;
                    callbacks.onDeviceOrientationChanged(rounded);
                }
            }
        };
    }

    /** Reads the display rotation and starts following the device orientation. */
    public void enable(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Without a window manager the display counts as unrotated.
        int rotation = windowManager != null ? windowManager.getDefaultDisplay().getRotation() : Surface.ROTATION_0;
        switch (rotation) {
            case Surface.ROTATION_90:
                displayOffset = 90;
                break;
            case Surface.ROTATION_180:
                displayOffset = 180;
                break;
            case Surface.ROTATION_270:
                displayOffset = 270;
                break;
            default:
                displayOffset = 0;
                break;
        }
        // Enabled after displayOffset is set, so the first callbacks come with the display
        // rotation known.
        listener.enable();
    }
}
