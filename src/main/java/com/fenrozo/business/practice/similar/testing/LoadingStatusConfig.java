/*
 * Supplies the drawable resource id that SimilarTestingActivity.getBindingConfig passes to the
 * loading-status layer.
 */
package com.fenrozo.business.practice.similar.testing;

import app.homework.solve.R;
import loadstatus.config.DrawableProvider;

public final class LoadingStatusConfig extends DrawableProvider {
    @Override
    public int getDrawableId() {
        return R.drawable.st;
    }
}
