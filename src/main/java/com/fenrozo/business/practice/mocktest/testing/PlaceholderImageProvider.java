/*
 * Supplies R.drawable.st to the load-status configuration returned by getBindingConfig.
 */
package com.fenrozo.business.practice.mocktest.testing;

import app.homework.solve.R;

import loadstatus.config.DrawableProvider;

public final class PlaceholderImageProvider extends DrawableProvider {
    @Override
    public int getDrawableId() {
        return R.drawable.st;
    }
}
