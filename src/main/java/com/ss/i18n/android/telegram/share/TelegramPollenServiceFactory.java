/*
 * Claims only the Telegram channel and hands the item to a send handler bound to the activity.
 * canHandle reads the channel alone and never the context.
 */
package com.ss.i18n.android.telegram.share;

import android.app.Activity;
import android.content.Context;

import app.share.platform.SharePlatform;
import app.share.platform.SharePlatformProvider;
import app.share.send.handler.SendHandler;
import app.share.send.model.ShareRequest;

import pollen.channel.ShareChannel2;
import pollen.model.Item;

/**
 * Share platform provider for Telegram: hands a {@link ShareRequest} to {@link SendHandler}.
 */
public final class TelegramPollenServiceFactory implements SharePlatformProvider<ShareRequest> {
    @Override
    public boolean canHandle(ShareChannel2 shareChannel, Context context) {
        return shareChannel == ShareChannel2.TELEGRAM;
    }

    @Override
    public int priority() {
        return 0;
    }

    @Override
    public SharePlatform<? extends Item> createHandler(Item item, Activity activity) {
        // The item must be a ShareRequest: any other Item type given for this channel fails here
        // with ClassCastException.
        return new SendHandler((ShareRequest) item, activity);
    }
}
