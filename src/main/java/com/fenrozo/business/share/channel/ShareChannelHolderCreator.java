/*
 * Single shared function that turns an item view into a ShareChannelViewHolder;
 * ShareChannelViewItem passes it to its delegate factory.
 */
package com.fenrozo.business.share.channel;

import android.view.View;

import app.share.channel.ShareChannelViewHolder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShareChannelHolderCreator extends Lambda implements Function1 {
    public static final ShareChannelHolderCreator INSTANCE = new ShareChannelHolderCreator();

    public ShareChannelHolderCreator() {
        // Arity 1: the single argument is the item view.
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        View view = (View) obj;
        return new ShareChannelViewHolder(view);
    }
}
