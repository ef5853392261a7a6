package ws.channel.dispatch;

import android.content.Context;
import android.os.Message;

import com.bytedance.common.utility.Logger;

/**
 * The push side of the long connection. It takes the messages of its {@link MessageHandler};
 * when the network comes back it asks the handler to reconnect after the backoff wait.
 */
public final class WsPushSession implements MessageHandler.Listener {
    public final Context context;
    public final WsStateStore store;
    /** Set once the handler is built, since the two refer to each other. */
    public MessageHandler messageHandler;

    public WsPushSession(Context context, WsStateStore store) {
        this.context = context;
        this.store = store;
    }

    @Override
    public void onMessage(Message msg) {
        MessageHandler handler = messageHandler;
        if (msg.what == MessageHandler.MSG_NETWORK_CHANGED && handler != null
                && (msg.arg1 == 3 || msg.arg1 == 4)) {
            long delay = handler.backoff != null ? handler.backoff.nextDelayMillis() : 0L;
            handler.sendEmptyMessageDelayed(MessageHandler.MSG_RECONNECT, delay);
        } else if (msg.what == MessageHandler.MSG_RECONNECT) {
            Logger.d("WsPushSession", "reconnect, network " + store.networkCode);
        }
    }
}
