/*
 * Finds the width and height of an image behind a uri without decoding its pixels, as the image
 * looks after EXIF rotation. getImageSize asks getExifRotation for the angle, then decodes only
 * the bounds through the application context's content resolver, and swaps the pair for quarter
 * turns. Failures don't surface as exceptions: the size becomes null and the angle becomes 0.
 */
package app.bitmap2;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

import app.base.BaseApplication;
import kotlin.Pair;
import npth.util.NpthUtils;
import androidx.core.net.UriKt;

public final class ImageSizeUtils {
    /**
     * Shared instance; the class keeps no other state, so calls depend only on their arguments and
     * the application context.
     */
    public static final ImageSizeUtils INSTANCE = new ImageSizeUtils();

    // Reads only the image bounds and swaps width and height for 90/270 degree EXIF rotations
    public final Pair<Integer, Integer> getImageSize(Uri uri) {
        if (uri == null) {
            return null;
        }
        Pair<Integer, Integer> imageSize = null;
        // Rotation is read first, from the path form of the uri that UriKt.toFile returns. An
        // unreadable path gives 0, so the size is not swapped.
        int exifRotation = 0;
        try {
            exifRotation = getExifRotation(UriKt.toFile(uri).toString());
        } catch (IllegalArgumentException e) {
            exifRotation = 0;
        }

        try {
            Context appContext = BaseApplication.Companion.getInstance();
            BitmapFactory.Options options = null;
            try {

                options = new BitmapFactory.Options();
                // With inJustDecodeBounds set, decodeStream fills outWidth and outHeight but
                // allocates no bitmap.
                options.inJustDecodeBounds = true;
                InputStream openInputStream = appContext.getContentResolver().openInputStream(uri);
                BitmapFactory.decodeStream(openInputStream, null, options);
                NpthUtils.closeQuietly(openInputStream);
            } catch (IOException e) {
                e.printStackTrace();
                options = null;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                options = null;
            }

            // Bounds of zero or below mean nothing could be decoded, so imageSize stays null.
            if (options != null && options.outWidth > 0 && options.outHeight > 0) {
                imageSize = new Pair<>(options.outWidth, options.outHeight);
            }
        } catch (Throwable e) {
            imageSize = null;
        }

        if (imageSize != null) {
            // Example: a 4000x3000 image tagged ROTATE_90 gives (3000, 4000); with ROTATE_180 it
            // stays (4000, 3000).
            return (exifRotation == 90 || exifRotation == 270) ? new Pair<>(imageSize.getSecond(), imageSize.getFirst()) : imageSize;
        }

        return null;
    }


    /**
     * Maps the EXIF orientation tag to degrees: 90, 180 or 270. Normal, mirrored or transposed
     * tags, a missing tag and any read error all give 0.
     */
    public final int getExifRotation(String imagePath) {
        try {
            int exifOrientation = new ExifInterface(imagePath).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) {
                return 90;
            } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) {
                return 180;
            } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
                return 270;
            } else {
                return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }

    }
}
