/*
 * Blur scorer that ignores the bitmap, size and threshold and returns 1 on every call.
 */
package com.fenrozo.commonbusiness.service.algorithm;

import android.graphics.Bitmap;

public final class AlgorithmServiceNoop implements IAlgorithmService {

    @Override
    public float blurScore(Bitmap mBitmap, int SIZE, double THRESHOLD) {
        return 1;
    }
}
