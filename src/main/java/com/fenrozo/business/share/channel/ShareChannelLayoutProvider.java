/*
 * Single shared function that returns the share channel row layout id, boxed as an Integer, for
 * ShareChannelViewItem's delegate factory.
 */
package com.fenrozo.business.share.channel;

import app.homework.solve.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShareChannelLayoutProvider extends Lambda implements Function0 {
    public static final ShareChannelLayoutProvider INSTANCE = new ShareChannelLayoutProvider();

    public ShareChannelLayoutProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Integer.valueOf(R.layout.il);
    }
}
