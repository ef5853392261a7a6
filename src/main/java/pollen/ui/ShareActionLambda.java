/*
 * Wraps an activity and a channel into a one-argument Kotlin function that asks a
 * SharePlatformProvider whether it can handle that channel for that activity.
 */
package pollen.ui;

import com.ss.i18n.share.view.PollenActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import pollen.channel.ShareChannel2;
import app.share.platform.SharePlatformProvider;

public final class ShareActionLambda extends Lambda
        implements Function1 {
    public final PollenActivity activity;
    public final ShareChannel2 channel;

    public ShareActionLambda(PollenActivity activity, ShareChannel2 channel) {
        super(1);
        this.activity = activity;
        this.channel = channel;
    }

    @Override
    public Object invoke(Object o) {
        // An argument of any other type fails this cast with ClassCastException.
        SharePlatformProvider provider = (SharePlatformProvider) o;
        return provider.canHandle(channel, activity);
    }
}
