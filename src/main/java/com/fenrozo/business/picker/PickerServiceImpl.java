/*
 * Exposes photo sources to callers. `getOpenGalleryIntent` returns a request code and gallery
 * intent for the caller to launch, `openGalleryForResult` starts the gallery itself, and
 * `openCameraForResult` passes the activity and `TrackHandler` to `PhotoHelper`.
 */
package com.fenrozo.business.picker;

import android.app.Activity;
import android.content.Intent;

import com.fenrozo.commonbusiness.service.picker.IPickerService;

import photo.capture.ImagePicker;
import photo.capture.PhotoHelper;
import tracking.page.TrackHandler;

import kotlin.Pair;

public final class PickerServiceImpl implements IPickerService {

    @Override
    public Pair<Integer, Intent> getOpenGalleryIntent(Activity activity) {
        ImagePicker imagePicker = ImagePicker.Companion.create(activity, false);
        Integer requestCode = imagePicker.requestCode;
        Intent intent = imagePicker.intent;
        return new Pair<>(requestCode, intent);
    }

    @Override
    public String openCameraForResult(Activity activity, TrackHandler trackHandler) {
        // Returns whatever String `PhotoHelper.takePhoto` produces for this activity and tracker.
        return PhotoHelper.INSTANCE.takePhoto(activity, trackHandler);
    }

    @Override
    public void openGalleryForResult(Activity activity, boolean singleMode) {
        ImagePicker imagePicker = ImagePicker.Companion.create(activity, singleMode);
        imagePicker.activity.startActivityForResult(imagePicker.intent, imagePicker.requestCode);
    }
}
