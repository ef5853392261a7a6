/*
 * Stand-in for the push SDK's notifier (lib.sdk.push.notify.PushNotifier). No push arrives here, so it shows nothing.
 */
package lib.sdk.push.notify;

import android.app.Application;

import lib.sdk.push.channel.ChannelFactory;

/** Shows push messages as notifications and reports taps to clickListener. */
public final class PushNotifier {
    private static final PushNotifier INSTANCE = new PushNotifier();

    public Object clickListener;
    public Application application;
    public ChannelFactory channelFactory;

    private PushNotifier() {
    }

    public static PushNotifier getInstance() {
        return INSTANCE;
    }

    public void init(Application application, ChannelFactory channelFactory) {
        this.application = application;
        this.channelFactory = channelFactory;
    }
}
