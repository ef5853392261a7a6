package app.camera;

import android.hardware.Camera;

/**
 * Takes the next preview frame, in the preview format (NV21 unless set otherwise), as the
 * picture. Frame delivery to the controller goes on afterwards.
 */
public final class YuvPictureRecorder extends PictureRecorder {
    public final int flags;

    public YuvPictureRecorder(Camera camera, PictureParams result, PictureResultListener listener, int flags) {
        super(camera, result, listener);
        this.flags = flags;
    }

    @Override
    public void start() {
        final int format = camera.getParameters().getPreviewFormat();
        camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera cam) {
                result.data = data;
                result.format = format;
                if (listener instanceof Camera.PreviewCallback) {
                    cam.setPreviewCallbackWithBuffer((Camera.PreviewCallback) listener);
                }
                dispatchResult();
            }
        });
    }
}
