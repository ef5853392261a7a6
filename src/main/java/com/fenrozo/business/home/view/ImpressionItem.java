package com.fenrozo.business.home.view;

import app.exposure.ExposureItem;

import org.json.JSONObject;

/**
 * Same thresholds for every banner page: ratio 0.5, 800 ms minimum duration, 800 ms delay, type 0. Id
 * and extra are null.
 */
public final class ImpressionItem implements ExposureItem {
    @Override
    public float getMinRatio() {
        return 0.5F;
    }

    @Override
    public long getMinDuration() {
        return 800L;
    }

    @Override
    public String getId() {
        return null;
    }

    @Override
    public JSONObject getExtra() {
        return null;
    }

    @Override
    public long getDelay() {
        return 800L;
    }

    @Override
    public int getType() {
        return 0;
    }
}
