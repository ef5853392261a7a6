package app.channel;

import android.content.Context;

/**
 * The options of one push channel: the context it runs in and the id of its push provider.
 */
public final class ChannelOptions {
    public final Context context;
    public String providerId;

    public ChannelOptions(Context context) {
        this.context = context;
    }
}
