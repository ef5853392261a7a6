package app.camera;

import app.camera.controls.Facing;

/**
 * A taken picture: its JPEG bytes, size, rotation, the camera that took it, the image format,
 * and whether it is a preview snapshot rather than a full capture.
 */
public final class PictureParams {
    public byte[] data;
    public CameraSize size;
    public int rotation;
    public Facing facing;
    public int format = android.graphics.ImageFormat.JPEG;
    public boolean snapshot;
}
