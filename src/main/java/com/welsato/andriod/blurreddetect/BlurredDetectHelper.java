package com.welsato.andriod.blurreddetect;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Scores how sharp a photo is, from 0 (blurred) to 1 (sharp), by the variance of the Laplacian of
 * its grey levels. The photo check treats a score below 0.45 as blurred.
 */
public final class BlurredDetectHelper {

    /** Longest side, in pixels, that the photo is scaled down to before it is measured. */
    private static final int MAX_SIDE = 512;

    /** Laplacian variance that scores 0.5 when threshold is 1. */
    private static final double HALF_SCORE_VARIANCE = 100.0;

    private BlurredDetectHelper() {
    }

    /**
     * @param bitmap the photo; a null, recycled or too small photo scores 1 (not blurred)
     * @param size the sampling step in pixels (1 reads every pixel)
     * @param threshold scales the variance that counts as sharp; larger values score lower
     * @return variance / (variance + 100 * threshold), in [0, 1]
     */
    public static double blurScore(Bitmap bitmap, int size, double threshold) {
        if (bitmap == null || bitmap.isRecycled()) {
            return 1.0d;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap source = bitmap;
        int longest = Math.max(width, height);
        if (longest > MAX_SIDE) {
            width = Math.max(1, width * MAX_SIDE / longest);
            height = Math.max(1, height * MAX_SIDE / longest);
            source = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        int step = Math.max(1, size);
        if (width < 2 * step + 1 || height < 2 * step + 1) {
            return 1.0d;
        }
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        if (source != bitmap) {
            source.recycle();
        }
        double[] grey = new double[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int color = pixels[i];
            grey[i] = 0.299d * Color.red(color) + 0.587d * Color.green(color) + 0.114d * Color.blue(color);
        }
        double sum = 0;
        double sumOfSquares = 0;
        long count = 0;
        for (int y = step; y < height - step; y += step) {
            for (int x = step; x < width - step; x += step) {
                int index = y * width + x;
                double laplacian = grey[index - step] + grey[index + step] + grey[index - step * width]
                        + grey[index + step * width] - 4 * grey[index];
                sum += laplacian;
                sumOfSquares += laplacian * laplacian;
                count++;
            }
        }
        double mean = sum / count;
        double variance = sumOfSquares / count - mean * mean;
        double scale = HALF_SCORE_VARIANCE * (threshold > 0 ? threshold : 1.0d);
        return variance / (variance + scale);
    }
}
