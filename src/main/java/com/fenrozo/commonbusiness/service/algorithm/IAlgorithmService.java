package com.fenrozo.commonbusiness.service.algorithm;

import android.graphics.Bitmap;

/**
 * determine is or not blur
 **/
public interface IAlgorithmService {

    /**
     * Returns a float score for the bitmap, using the given size and threshold.
     */
    float blurScore(Bitmap mBitmap, int SIZE, double THRESHOLD);
}
