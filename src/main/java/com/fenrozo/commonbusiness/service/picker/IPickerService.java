/*
 * Declares image acquisition from an Activity. It can build a gallery Intent paired with an
 * Integer, launch the gallery for a result with an essay flag, or launch the camera with a
 * TrackHandler.
 */
package com.fenrozo.commonbusiness.service.picker;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tracking.page.TrackHandler;

import kotlin.Pair;

public interface IPickerService {

    Pair<Integer, Intent> getOpenGalleryIntent(@NonNull Activity activity);

    void openGalleryForResult(Activity activity, boolean chooseEssay);

    /**
     * May return null, so callers must handle a camera launch that yields no String.
     */
    @Nullable
    String openCameraForResult(@NonNull Activity activity, @NonNull TrackHandler trackHandler);
}
