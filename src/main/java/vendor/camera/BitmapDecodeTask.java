/*
 * Works in two stages: decode does the bitmap work on whatever thread runs this task, then run
 * posts the outcome to the handler, so each run posts one callback, with null when decode returns
 * early or throws.
 */
package vendor.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;

import app.camera.CameraSizeMarker;
import app.search.submit.CropRequest;

/**
 * Turns a taken picture into the bitmap the camera screen shows: decodes the JPEG bytes (sampled
 * down towards the shown size), turns them upright by the picture's rotation, scales them to the
 * shown size (width × height) and keeps the centred part with the request's ratio (width / height)
 * — the part the preview showed. The result, or null when decoding fails, goes to the request's
 * callback on the handler's thread.
 */
public final class BitmapDecodeTask implements Runnable {
    public final int width;
    public final int height;
    public final int rotation;
    public final byte[] data;
    public final BitmapFactory.Options options;
    public final Handler handler;
    public final CameraSizeMarker listener;

    public BitmapDecodeTask(int width, int height, int rotation, byte[] data, BitmapFactory.Options options,
                            Handler handler, CameraSizeMarker listener) {
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.data = data;
        this.options = options;
        this.handler = handler;
        this.listener = listener;
    }

    @Override
    public void run() {
        Bitmap result = null;
        try {
            result = decode();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        final Bitmap bitmap = result;
        // This cast sits outside the try, so a listener that is not a CropRequest throws from run
        // and no callback is posted.
        final CropRequest request = (CropRequest) listener;
        handler.post(new Runnable() {
            @Override
            public void run() {
                request.callback.invoke(bitmap);
            }
        });
    }

    private Bitmap decode() {
        if (data == null || data.length == 0 || width <= 0 || height <= 0) {
            return null;
        }
        // True for 90 or 270 degrees and their negatives, where the picture's width and height
        // trade places.
        boolean quarterTurn = rotation % 180 != 0;
        // The first pass fills only outWidth and outHeight, and swapping them below gives the
        // upright size to compare with width and height.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        int sourceWidth = quarterTurn ? options.outHeight : options.outWidth;
        int sourceHeight = quarterTurn ? options.outWidth : options.outHeight;
        if (sourceWidth <= 0 || sourceHeight <= 0) {
            return null;
        }
        int sampleSize = 1;
        // Doubles while both halves still cover the target: for 4000×3000 into 1000×750 it stops
        // at 4, since 8 would give 500×375.
        while (sourceWidth / (sampleSize * 2) >= width && sourceHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2;
        }
        // The options object is reused, so the bounds-only flag must be cleared or this decode
        // returns no bitmap.
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap decoded = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        if (decoded == null) {
            return null;
        }

        Matrix matrix = new Matrix();
        if (rotation != 0) {
            matrix.postRotate(rotation);
        }
        int turnedWidth = quarterTurn ? decoded.getHeight() : decoded.getWidth();
        int turnedHeight = quarterTurn ? decoded.getWidth() : decoded.getHeight();
        // The factors use the turned size because postScale applies after the rotation, so the
        // result comes out at width × height.
        matrix.postScale(width / (float) turnedWidth, height / (float) turnedHeight);
        Bitmap shown = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
        // createBitmap may return its source unchanged, so the source is recycled only when a new
        // bitmap was made.
        if (shown != decoded) {
            decoded.recycle();
        }

        float ratio = ((CropRequest) listener).ratio;
        if (ratio <= 0f) {
            return shown;
        }
        // For a 1000×750 bitmap and ratio 1, cropWidth and cropHeight are both 750, so the crop
        // starts at x 125, y 0.
        int cropWidth = Math.min(shown.getWidth(), Math.round(shown.getHeight() * ratio));
        int cropHeight = Math.min(shown.getHeight(), Math.round(shown.getWidth() / ratio));
        if (cropWidth <= 0 || cropHeight <= 0
                || (cropWidth == shown.getWidth() && cropHeight == shown.getHeight())) {
            return shown;
        }
        Bitmap cropped = Bitmap.createBitmap(shown, (shown.getWidth() - cropWidth) / 2,
                (shown.getHeight() - cropHeight) / 2, cropWidth, cropHeight);
        if (cropped != shown) {
            shown.recycle();
        }
        return cropped;
    }
}
