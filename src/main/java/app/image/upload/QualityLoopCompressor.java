/*
 * Compresses an image file to JPEG under a byte limit. A bounds-only decode reads the size, and a
 * second decode loads a downsampled bitmap. The JPEG quality then steps down until the encoded
 * bytes fit maxBytes or the quality floor is reached, and the bytes go to dst. The result records
 * the decoded size and the last quality used, or is null when the size can't be read or any later
 * step fails.
 */
package app.image.upload;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.net.http.util.HttpUtils;
import app.util.ImageUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public final class QualityLoopCompressor extends Compressor {
    public final int maxBytes;

    @Override
    public ImageUtil.CompressedImage compress(File src, File dst) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the dimensions are read here; no pixel memory is allocated.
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
        int limit = this.maxBytes;
        ImageUtil.CompressedImage result;
        // Both still 0 means the bounds probe threw or found no image, so null is returned before
        // dst is touched.
        if (width == 0 && height == 0) {
            result = null;
        } else {
            BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
            decodeOptions.inSampleSize = ImageUtil.calculateSampleSize(width, height);
            int quality = 100;
            FileInputStream input = null;
            FileOutputStream output = null;
            try {
                input = new FileInputStream(src);
                Bitmap bitmap = BitmapFactory.decodeStream(input, null, decodeOptions);
                // The reported size is the downsampled bitmap's, not the source's, because
                // inSampleSize shrinks the decode.
                height = bitmap.getHeight();
                width = bitmap.getWidth();
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                // Lower the JPEG quality in steps of 5 until the output fits the limit or quality reaches 65.
                while (true) {
                    bitmap.compress(format, quality, buffer);
                    // Example: if every encode stays above the limit, qualities 100, 95 and so on
                    // down to 65 are tried (eight encodes), and the 65 result is kept even though
                    // it is too big.
                    if (buffer.toByteArray().length <= limit || quality <= 65) {
                        break;
                    }
                    // Without the reset, the next encode would append to the previous bytes and
                    // the size test would see the sum.
                    buffer.reset();
                    quality -= 5;
                    format = Bitmap.CompressFormat.JPEG;
                }
                // The bitmap is recycled once the final bytes sit in the buffer, before the file
                // write.
                bitmap.recycle();
                output = new FileOutputStream(dst);
                output.write(buffer.toByteArray());
                output.flush();
                output.close();
                input.close();
                buffer.close();
            } catch (Exception e) {
                e.printStackTrace();
                // A failed read, decode or write leaves no partial dst, and the finally block
                // still closes both streams.
                dst.delete();
                return null;
            } finally {
                HttpUtils.closeQuietly(input);
                HttpUtils.closeQuietly(output);
            }
            // Quality here is the value of the last encode, the one whose bytes were written.
            result = new ImageUtil.CompressedImage(dst, width, height, Bitmap.CompressFormat.JPEG, quality);
        }
        return result;
    }

    public QualityLoopCompressor(String mimeType, int maxBytes) {
        super(mimeType);
        this.maxBytes = maxBytes;
    }
}
