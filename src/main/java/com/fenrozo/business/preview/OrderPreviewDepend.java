/*
 * Provides preview data for an image known only by a key: no view rect callback, a (0, 0)
 * container size, and an ImageInfo whose only non-empty field is the key.
 */
package com.fenrozo.business.preview;

import com.fenrozo.commonbusiness.service.preview.IPreviewDepend;

import app.media.image.ImageInfo;
import core.image.zoom.ViewRectCallback;

import kotlin.Pair;

public final class OrderPreviewDepend implements IPreviewDepend {
    public final String key;

    public OrderPreviewDepend(String key) {
        this.key = key;
    }

    public ViewRectCallback getViewRectCallback() {
        return null;
    }

    public Pair<Integer, Integer> getImageContainerSize() {
        return new Pair<>(0, 0);
    }

    public ImageInfo getLegendImage() {
        return new ImageInfo(null, this.key, null, 0, 0, 0);
    }
}
