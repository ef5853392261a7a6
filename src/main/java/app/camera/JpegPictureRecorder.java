package app.camera;

import android.graphics.ImageFormat;
import android.hardware.Camera;

import com.welsato.common.camera.sdk.CameraController;

/**
 * Takes a full-size JPEG picture. The controller is told of the shutter, and the preview, which
 * the camera stops for the picture, is started again.
 */
public final class JpegPictureRecorder extends PictureRecorder {
    public final int flags;

    public JpegPictureRecorder(Camera camera, PictureParams result, PictureResultListener listener, int flags) {
        super(camera, result, listener);
        this.flags = flags;
    }

    @Override
    public void start() {
        try {
            camera.takePicture(new Camera.ShutterCallback() {
                @Override
                public void onShutter() {
                    if (listener instanceof CameraController) {
                        ((CameraController) listener).notifyShutter(true);
                    }
                }
            }, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera cam) {
                    result.data = data;
                    result.format = ImageFormat.JPEG;
                    try {
                        cam.startPreview();
                    } catch (RuntimeException ignored) {
                        // The preview is started again by the controller's next startPreview.
                    }
                    dispatchResult();
                }
            });
        } catch (RuntimeException e) {
            result.data = null;
            dispatchResult();
        }
    }
}
