/*
 * Scores image blur through BlurredDetectHelper, passing the bitmap and both tuning arguments
 * straight through and narrowing the result to float.
 */
package com.fenrozo.business.dynamic.algorithm;

import android.graphics.Bitmap;

import com.welsato.andriod.blurreddetect.BlurredDetectHelper;
import com.fenrozo.commonbusiness.service.algorithm.IAlgorithmService;

public final class AlgorithmServiceImpl implements IAlgorithmService {
    public boolean blurFailed;

    @Override
    public float blurScore(Bitmap bitmap, int i, double d) {
        // After the first failure of any kind, every later call on this instance returns 1.0
        // without calling the helper again, because the flag is never cleared.
        if (this.blurFailed) {
            return 1.0f;
        }
        try {
            return (float) BlurredDetectHelper.blurScore(bitmap, i, d);
        } catch (Throwable unused) {
            this.blurFailed = true;
            return 1.0f;
        }
    }
}
