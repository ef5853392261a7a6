/*
 * Writes a downsampled JPEG copy of src to dst in one pass at fixed quality 90, with no size
 * limit. It first probes the bounds and returns null if both dimensions stay 0. On any failure
 * after that it deletes dst and returns null.
 */
package app.image.upload;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.util.ImageUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public final class SampledJpegCompressor extends Compressor {
    // Bit 0 of the mask replaces the name with its default (null).
    public SampledJpegCompressor(String mimeType, int mask) {
        super((mask & 1) != 0 ? null : mimeType);
    }

    @Override
    public ImageUtil.CompressedImage compress(File src, File dst) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        options.inSampleSize = 1;
        int height = 0;
        int width = 0;
        try {
            FileInputStream input = new FileInputStream(src);
            BitmapFactory.decodeStream(input, null, options);
            width = options.outWidth;
            height = options.outHeight;
            input.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ImageUtil.CompressedImage result;
        if (width == 0 && height == 0) {
            result = null;
        } else {
            BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
            decodeOptions.inSampleSize = ImageUtil.calculateSampleSize(width, height);
            // Try-with-resources closes the input even when decoding or writing throws.
            try (FileInputStream input = new FileInputStream(src)) {
                Bitmap bitmap = BitmapFactory.decodeStream(input, null, decodeOptions);
                // Width and height come from the decoded bitmap, so they reflect the sample size.
                height = bitmap.getHeight();
                width = bitmap.getWidth();
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, buffer);
                bitmap.recycle();
                try (FileOutputStream output = new FileOutputStream(dst)) {
                    output.write(buffer.toByteArray());
                    output.flush();
                    output.close();
                }
                input.close();
                buffer.close();
                // The returned quality matches the fixed 90 used in the single encode.
                result = new ImageUtil.CompressedImage(dst, width, height, Bitmap.CompressFormat.JPEG, 90);
            } catch (Exception e) {
                e.printStackTrace();
                dst.delete();
                result = null;
            }
        }
        return result;
    }
}
