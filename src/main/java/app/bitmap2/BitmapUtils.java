/*
 * Bitmap helpers: shrinking a bitmap by a power-of-two sample size with fully transparent pixels
 * whitened, and writing a bitmap to a file either as JPEG through the app's ContentResolver or in
 * any format through a FileOutputStream. Both writers delete an existing file first and log close
 * errors instead of throwing them.
 */
package app.bitmap2;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import app.base.BaseApplication;

import com.bytedance.common.utility.Logger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class BitmapUtils {
    public static final BitmapUtils INSTANCE = new BitmapUtils();

    public final Bitmap downsample(Bitmap bitmap, int reqWidth, int reqHeight) {
        java.io.ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Round-tripping through PNG bytes lets BitmapFactory read the size and then decode with a
        // sample size; PNG is lossless, so the quality value does not change the pixels.
        bitmap.compress(Bitmap.CompressFormat.PNG, 70, byteArrayOutputStream);
        BitmapFactory.Options options = new BitmapFactory.Options();
        java.io.InputStream byteArrayInputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(byteArrayInputStream, null, options);
        int outHeight = options.outHeight;
        int outWidth = options.outWidth;
        int sampleSize = 1;
        // Sample size doubles while both halved dimensions divided by it stay at or above the
        // request, e.g. 4000x3000 with a 1000x1000 request gives half sizes 2000 and 1500, so size
        // 2 passes once, then 1500/2 = 750 fails and the result is 2000x1500.
        if (outHeight > reqHeight || outWidth > reqWidth) {
            int halfHeight = outHeight / 2;
            int halfWidth = outWidth / 2;
            while (halfHeight / sampleSize >= reqHeight && halfWidth / sampleSize >= reqWidth) {
                sampleSize *= 2;
            }
        }

        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        // Mutable decoding is required for the setPixel calls below; decodeStream may return null,
        // which is passed back to the caller.
        options.inMutable = true;
        Bitmap decodeStream = BitmapFactory.decodeStream(new ByteArrayInputStream(byteArrayOutputStream.toByteArray()), null, options);
        if (bitmap.hasAlpha() && decodeStream != null) {
            // turn fully transparent pixels white
            int height = bitmap.getHeight() / sampleSize;
            int width = bitmap.getWidth() / sampleSize;
            int pixel = 0;
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixel = decodeStream.getPixel(x, y);
                    if (pixel == 0) {
                        // Pixel value 0 is fully transparent black, and -1 is 0xFFFFFFFF, opaque
                        // white.
                        decodeStream.setPixel(x, y, -1);
                    }
                }
            }
        }

        return decodeStream;
    }

    /**
     * Needs BaseApplication's instance to be set for the resolver. Returns the file URI even when
     * the resolver gives no stream and nothing is written, and null only on IOException.
     */
    public final Uri saveJpeg(Bitmap bitmap, File file, int quality) {
        Uri uri = Uri.fromFile(file);
        if (file.exists()) {
            file.delete();
        }

        OutputStream outputStream = null;
        try {
            file.createNewFile();
            ContentResolver resolver = BaseApplication.Companion.getInstance().getContentResolver();
            OutputStream openOutputStream = resolver.openOutputStream(uri);
            if (openOutputStream != null) {
                outputStream = openOutputStream;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
            }

            return uri;
        } catch (IOException e) {
            Logger.e("BitmapUtils", "Cannot open file: " + uri + " ,  " + e);
            return null;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Exception e) {
                    Logger.e("BitmapUtils", "Output stream close failed: " + uri + ", " + e);
                }
            }
        }
    }

    /**
     * success means no IOException was thrown while opening the stream or compressing; a failure
     * result carries that exception.
     */
    public final BitmapSaveResult saveBitmap(Bitmap bitmap, File file, Bitmap.CompressFormat format, int quality) {
        java.io.File oldFile;
        if (file.exists()) {
            oldFile = file;
        } else {
            oldFile = null;
        }

        if (oldFile != null) {
            oldFile.delete();
        }

        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(format, quality, out);
            return new BitmapSaveResult(true, null);
        } catch (IOException e) {
            Logger.e("BitmapUtils", "Save bitmap to file failed: " + file.getAbsolutePath() + " ,  " + e);
            return new BitmapSaveResult(false, e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    Logger.e("BitmapUtils", new StringBuilder("Output stream close failed: ").append(file.getAbsolutePath()).append(", ").append(e).toString());
                }
            }
        }
    }
}
