package com.fenrozo.commonbusiness.service.preview;

import android.app.Activity;

import androidx.annotation.NonNull;

/**
 * Implements IPreviewService with methods that open nothing, so no preview appears.
 */
public final class PreviewServiceNoop implements IPreviewService {

    /**
     * The depend object is never queried, so none of its getters run.
     */
    @Override
    public void openPreviewImage(@NonNull Activity activity, @NonNull IPreviewDepend depend) {

    }

    @Override
    public void openPreviewImageFromOrder(@NonNull Activity activity, @NonNull String orderUid, @NonNull String imageUrl) {

    }
}
