package ws.channel.dispatch;

import android.content.Context;

import com.bytedance.common.utility.collection.WeakHandler;

/**
 * The app-side end of the long-connection session: the context and the handler its callbacks are
 * posted on.
 */
public final class WsSessionHandler {
    public final Context context;
    public final WeakHandler handler;

    public WsSessionHandler(Context context, WeakHandler handler) {
        this.context = context;
        this.handler = handler;
    }
}
