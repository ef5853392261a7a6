/*
 * Claims only the Messenger channel and builds its share handler from the item and activity.
 * canHandle reads the channel alone and never the context.
 */
package com.ss.i18n.android.facebook.factory;

import android.app.Activity;
import android.content.Context;

import app.share.platform.SharePlatform;
import app.share.platform.SharePlatformProvider;

import com.ss.i18n.android.facebook.share.FBMessagerPollenHelper;

import pollen.channel.ShareChannel2;
import pollen.model.Item;

/**
 * Share platform provider for Facebook Messenger: creates an {@link FBMessagerPollenHelper}.
 */
public final class FaceBookFBPollenServiceFactory implements SharePlatformProvider<Item> {
    @Override
    public boolean canHandle(ShareChannel2 shareChannel, Context context) {
        return shareChannel == ShareChannel2.FB_MESSAGER;
    }

    @Override
    public int priority() {
        return 0;
    }

    @Override
    public SharePlatform<? extends Item> createHandler(Item item, Activity activity) {
        // Any Item type is accepted, with no cast, so this channel cannot fail on the type of the
        // item.
        return new FBMessagerPollenHelper(item, activity);
    }
}
