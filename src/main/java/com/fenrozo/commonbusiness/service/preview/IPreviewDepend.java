/*
 * Supplies what an image preview takes from its caller: the ImageInfo, a ViewRectCallback and an
 * Integer pair giving the container size. Each of these may be null, so consumers must check them
 * one by one.
 */
package com.fenrozo.commonbusiness.service.preview;

import androidx.annotation.Nullable;

import app.media.image.ImageInfo;
import core.image.zoom.ViewRectCallback;

import kotlin.Pair;

public interface IPreviewDepend {

    @Nullable
    ImageInfo getLegendImage();

    @Nullable
    ViewRectCallback getViewRectCallback();

    @Nullable
    Pair<Integer, Integer> getImageContainerSize();
}
