package com.fenrozo.commonbusiness.service.preview;

import androidx.annotation.Nullable;

import app.media.image.ImageInfo;
import shared.image.zoom.EmptyStateCallback;

import kotlin.Pair;

/**
 * Every getter may return null; the previewer must cope with each one missing.
 */
public interface IPreviewDepend {

    @Nullable
    ImageInfo getLegendImage();

    @Nullable
    EmptyStateCallback getViewRectCallback();

    @Nullable
    Pair<Integer, Integer> getImageContainerSize();
}
