package app.camera;

import android.hardware.Camera;

/**
 * Takes one picture from a Camera1 camera and hands the filled PictureParams to its listener
 * (data null on failure).
 */
public abstract class PictureRecorder {

    /** Told the picture result, once. */
    public interface PictureResultListener {
        void onPictureResult(PictureParams result);
    }

    public final Camera camera;
    public final PictureParams result;
    public final PictureResultListener listener;

    protected PictureRecorder(Camera camera, PictureParams result, PictureResultListener listener) {
        this.camera = camera;
        this.result = result;
        this.listener = listener;
    }

    /** Sets the picture size and rotation on the camera before start. */
    public void prepare(Camera camera, int width, int height) {
        Camera.Parameters params = camera.getParameters();
        params.setPictureSize(width, height);
        params.setRotation(result.rotation);
        camera.setParameters(params);
    }

    public abstract void start();

    protected final void dispatchResult() {
        listener.onPictureResult(result);
    }
}
