/*
 * Implements IPickerService without opening any gallery or camera. Both methods that return a
 * value return null.
 */
package com.fenrozo.commonbusiness.service.picker;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tracking.page.TrackHandler;

import kotlin.Pair;

public final class PickerServiceNoop implements IPickerService {

    @Nullable
    @Override
    public Pair<Integer, Intent> getOpenGalleryIntent(@NonNull Activity activity) {
        // Returns null, as this override's Nullable annotation marks. Callers must check before
        // reading either half of the Pair.
        return null;
    }

    @Override
    public void openGalleryForResult(Activity activity, boolean chooseEssay) {

    }

    @Override
    public String openCameraForResult(@NonNull Activity activity, @NonNull TrackHandler trackHandler) {
        // Returns null without starting a camera, and the TrackHandler is left untouched.
        return null;
    }
}
