/*
 * Makes a JPEG picture from the next preview frame rather than a full capture. start() registers a
 * one-shot preview callback; when the frame arrives, its bytes are compressed with the preview
 * format and size, rotated by the constructor's rotation in toJpeg, and stored in result. Then the
 * controller is registered again for buffered frames, and the result goes to the listener and, if
 * different, to the caller's listener.
 */
package app.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;

import java.io.ByteArrayOutputStream;

import com.welsato.common.camera.sdk.CameraController;

/**
 * Takes the next preview frame as a JPEG at the preview stream size, turned by the given
 * rotation. The result goes to the controller's listener and then to the caller's.
 */
public final class SnapshotRecorder extends PictureRecorder {
    public final CameraController controller;
    public final PictureResultListener callerListener;
    public final int rotation;

    public SnapshotRecorder(Camera camera, PictureParams result, CameraController controller,
            PictureResultListener listener, PictureResultListener callerListener, int rotation) {
        super(camera, result, listener);
        this.controller = controller;
        this.callerListener = callerListener;
        this.rotation = rotation;
    }

    @Override
    public void start() {
        // A one-shot callback gets only the next frame and is then dropped, so a snapshot needs no
        // explicit unregister.
        camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera cam) {
                // Format and size are read when the frame arrives, so they match the frame's
                // bytes.
                Camera.Parameters params = cam.getParameters();
                Camera.Size size = params.getPreviewSize();
                result.data = toJpeg(data, params.getPreviewFormat(), size.width, size.height);
                result.format = ImageFormat.JPEG;
                // The pixels are already turned in toJpeg, so the result carries no extra
                // rotation.
                result.rotation = 0;
                if (controller instanceof Camera.PreviewCallback) {
                    // Puts the controller back as the buffered preview callback, so its frame
                    // processing goes on after the one-shot frame.
                    cam.setPreviewCallbackWithBuffer((Camera.PreviewCallback) controller);
                }
                dispatchResult();
                // The caller's listener also gets the result, but not twice when it is the same
                // object as the main listener.
                if (callerListener != null && callerListener != listener) {
                    callerListener.onPictureResult(result);
                }
            }
        });
    }

    /**
     * Returns null when there is no frame or compression fails; the result then carries null data.
     */
    private byte[] toJpeg(byte[] data, int format, int width, int height) {
        if (data == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        YuvImage image = new YuvImage(data, format, width, height, null);
        if (!image.compressToJpeg(new Rect(0, 0, width, height), 90, out)) {
            return null;
        }
        byte[] jpeg = out.toByteArray();
        // Rotations of 0, 360 and so on skip the decode and re-encode; e.g. 90 turns the bitmap a
        // quarter and compresses again at quality 90.
        if (rotation % 360 == 0) {
            return jpeg;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        if (bitmap == null) {
            // A JPEG that cannot be decoded is returned unrotated rather than lost.
            return jpeg;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        Bitmap turned = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // Empties the stream so the rotated JPEG does not follow the first one's bytes.
        out.reset();
        turned.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }
}
