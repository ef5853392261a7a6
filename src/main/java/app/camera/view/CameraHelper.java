package app.camera.view;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.util.DisplayMetrics;

import java.util.List;

/**
 * Sets up a Camera1 camera for the scan preview: picks the preview size closest to the screen's
 * shape (previewSize, in the camera's landscape orientation), turns the preview upright, keeps
 * focusing continuously and switches the torch.
 */
public final class CameraHelper {
    public final Context context;
    /** x is the preview width, y its height, as the camera reports them. */
    public Point previewSize;

    public CameraHelper(Context context) {
        this.context = context;
    }

    /** Picks the preview size for this camera. */
    public void setCamera(Camera camera) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The camera's sizes are landscape, so the screen is compared turned.
        int screenLong = Math.max(metrics.widthPixels, metrics.heightPixels);
        int screenShort = Math.min(metrics.widthPixels, metrics.heightPixels);
        List<Camera.Size> sizes = camera.getParameters().getSupportedPreviewSizes();
        if (sizes == null || sizes.isEmpty()) {
            Camera.Size size = camera.getParameters().getPreviewSize();
            previewSize = new Point(size.width, size.height);
            return;
        }
        float screenRatio = (float) screenLong / screenShort;
        Camera.Size best = null;
        float bestDiff = Float.MAX_VALUE;
        for (Camera.Size size : sizes) {
            float diff = Math.abs((float) size.width / size.height - screenRatio);
            // The closest shape wins; among equal shapes the size nearest the screen.
            if (best == null || diff < bestDiff - 0.01F
                    || (Math.abs(diff - bestDiff) <= 0.01F && Math.abs(size.width - screenLong) < Math.abs(best.width - screenLong))) {
                best = size;
                bestDiff = diff;
            }
        }
        previewSize = new Point(best.width, best.height);
    }

    /** Applies the preview size, continuous focus where supported, and an upright preview. */
    public void configureCamera(Camera camera) {
        Camera.Parameters params = camera.getParameters();
        if (previewSize != null) {
            params.setPreviewSize(previewSize.x, previewSize.y);
        }
        List<String> focusModes = params.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        } else if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }
        camera.setParameters(params);
        camera.setDisplayOrientation(90);
    }

    /** Turns the torch on or off. */
    public void setFlashMode(Camera camera, boolean on) {
        Camera.Parameters params = camera.getParameters();
        String mode = on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        List<String> modes = params.getSupportedFlashModes();
        if (modes != null && modes.contains(mode)) {
            params.setFlashMode(mode);
            camera.setParameters(params);
        }
    }
}
