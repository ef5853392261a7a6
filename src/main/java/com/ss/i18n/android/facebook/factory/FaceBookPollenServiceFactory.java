/*
 * Claims only the Facebook feed channel and wraps the item in an activity-based share handler.
 * canHandle reads the channel alone and never the context, and priority is a flat 0.
 */
package com.ss.i18n.android.facebook.factory;

import android.app.Activity;
import android.content.Context;

import app.share.content.ShareMediaPost;
import app.share.facebook.ShareActivityHandler;
import app.share.platform.SharePlatform;
import app.share.platform.SharePlatformProvider;

import pollen.channel.ShareChannel2;
import pollen.model.Item;

/**
 * Share platform provider for Facebook feed posts: hands a {@link ShareMediaPost} to
 * {@link ShareActivityHandler}.
 */
public final class FaceBookPollenServiceFactory implements SharePlatformProvider<ShareMediaPost> {
    @Override
    public boolean canHandle(ShareChannel2 shareChannel, Context context) {
        return shareChannel == ShareChannel2.FACEBOOK;
    }

    @Override
    public int priority() {
        return 0;
    }

    @Override
    public SharePlatform<? extends Item> createHandler(Item item, Activity activity) {
        // The item must be a ShareMediaPost: any other Item type given for this channel fails here
        // with ClassCastException.
        return new ShareActivityHandler((ShareMediaPost) item, activity);
    }
}
