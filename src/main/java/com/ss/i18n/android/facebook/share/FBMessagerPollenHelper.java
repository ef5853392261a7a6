package com.ss.i18n.android.facebook.share;

import android.app.Activity;

import app.share.error.ShareErrorCode;
import app.share.error.ShareException;
import app.share.platform.SharePlatform;

import pollen.model.Item;

/**
 * Stand-in for the share SDK's Facebook Messenger platform (the Messenger share SDK is not
 * available): every share is reported as failed with "unsupported share platform".
 */
public final class FBMessagerPollenHelper extends SharePlatform<Item> {
    public FBMessagerPollenHelper() {}

    public FBMessagerPollenHelper(Item model, Activity activity) {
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
