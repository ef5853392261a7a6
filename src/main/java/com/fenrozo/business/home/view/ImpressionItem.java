package com.fenrozo.business.home.view;

import app.exposure.ExposureItem;

import org.json.JSONObject;

/**
 * Same thresholds for every banner page: ratio 0.5, 800 ms visible, 800 ms invisible, type 0. Key
 * and extra are null.
 */
public final class ImpressionItem implements ExposureItem {
    @Override
    public float getVisibleRatio() {
        return 0.5F;
    }

    @Override
    public long getVisibleDuration() {
        return 800L;
    }

    @Override
    public String getKey() {
        return null;
    }

    @Override
    public JSONObject getExtra() {
        return null;
    }

    @Override
    public long getInvisibleDuration() {
        return 800L;
    }

    @Override
    public int getType() {
        return 0;
    }
}
