package app.callback;

import android.graphics.Bitmap;

/**
 * Told the result of an image download: the bitmap (null when none came back), or that it failed.
 */
public interface BitmapCallback {
    void onBitmapLoaded(Bitmap bitmap);

    /** Nothing to do by default: the caller keeps what it showed before. */
    default void onBitmapFailed() {
    }
}
