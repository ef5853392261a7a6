package app.camera;

import android.view.SurfaceHolder;

/**
 * Sets a {@link SurfaceHolder} to the fixed size of the camera's preview stream.
 */
public class PreviewSizeSetter implements Runnable {

    public final CameraDevice camera;
    public final SurfaceHolder holder;

    public PreviewSizeSetter(CameraDevice camera, SurfaceHolder holder) {
        this.camera = camera;
        this.holder = holder;
    }

    @Override
    public void run() {
        // Reads the size when run, not when built; it must be set by then or this throws
        // NullPointerException.
        CameraSize previewStreamSize = camera.mPreviewStreamSize;
        holder.setFixedSize(previewStreamSize.width, previewStreamSize.height);
    }
}
