package app.util;

import android.graphics.Bitmap;

import java.io.File;

/**
 * Helpers for the upload compressors: how much to downsample an image before it is re-encoded,
 * and the description of a compressed copy.
 */
public final class ImageUtil {
    /** Longest side, in pixels, that a downsampled image is brought to at most. */
    public static final int MAX_SIDE = 2048;

    private ImageUtil() {
    }

    /**
     * The power-of-two sample size that brings the longer side of a width x height image to
     * {@link #MAX_SIDE} or below; 1 for images already that small.
     */
    public static int calculateSampleSize(int width, int height) {
        int longer = Math.max(width, height);
        int sampleSize = 1;
        while (longer / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        return sampleSize;
    }

    /** A compressed copy of an image: its file, size in pixels, format and quality. */
    public static final class CompressedImage {
        public final File file;
        public final int width;
        public final int height;
        public final Bitmap.CompressFormat format;
        public final int quality;

        public CompressedImage(File file, int width, int height, Bitmap.CompressFormat format, int quality) {
            this.file = file;
            this.width = width;
            this.height = height;
            this.format = format;
            this.quality = quality;
        }
    }
}
