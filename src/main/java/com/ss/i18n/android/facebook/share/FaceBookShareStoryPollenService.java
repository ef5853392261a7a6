package com.ss.i18n.android.facebook.share;

import android.app.Activity;

import app.share.error.ShareErrorCode;
import app.share.error.ShareException;
import app.share.platform.SharePlatform;

import pollen.model.Item;

/**
 * Stand-in for the share SDK's Facebook story platform (the story share SDK is not
 * available): every share is reported as failed with "unsupported share platform".
 */
public final class FaceBookShareStoryPollenService extends SharePlatform<Item> {
    public FaceBookShareStoryPollenService() {}

    public FaceBookShareStoryPollenService(Item model, Activity activity) {
        super(model, activity);
    }

    @Override
    public boolean isRequestCodeValid(int requestCode) {
        return true;
    }

    @Override
    public void share() {
        notifyFail(new ShareException(ShareErrorCode.UNSUPPORTED_SHARE_PLATFORM.message));
        if (activity != null) {
            activity.finish();
        }
    }
}
