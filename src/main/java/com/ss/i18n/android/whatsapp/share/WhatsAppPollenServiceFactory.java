/*
 * Serves the WhatsApp channels by wrapping the item in a WhatsApp handler bound to the activity.
 * canHandle reads the channel alone and never the context.
 */
package com.ss.i18n.android.whatsapp.share;

import android.app.Activity;
import android.content.Context;

import app.share.platform.SharePlatform;
import app.share.platform.SharePlatformProvider;
import app.share.whatsapp.handler.WhatsAppHandler;
import app.share.whatsapp.model.WhatsAppRequest;

import pollen.channel.ShareChannel2;
import pollen.model.Item;

/**
 * Share platform provider for WhatsApp: hands a {@link WhatsAppRequest} to {@link WhatsAppHandler}.
 */
public final class WhatsAppPollenServiceFactory implements SharePlatformProvider<WhatsAppRequest> {
    @Override
    public boolean canHandle(ShareChannel2 shareChannel, Context context) {
        // One provider serves two channels, plain WhatsApp and WhatsApp contact, and both get the
        // same handler type.
        return shareChannel == ShareChannel2.WHATSAPP || shareChannel == ShareChannel2.WHATSAPP_CONTACT;
    }

    @Override
    public int priority() {
        return 0;
    }

    @Override
    public SharePlatform<? extends Item> createHandler(Item item, Activity activity) {
        // The item must be a WhatsAppRequest: any other Item type given for either channel fails
        // here with ClassCastException.
        return new WhatsAppHandler((WhatsAppRequest) item, activity);
    }
}
