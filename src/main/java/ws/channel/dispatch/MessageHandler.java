package ws.channel.dispatch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bytedance.common.utility.collection.WeakHandler;

/**
 * The long-connection channel's message loop on its own thread. Each message goes to the channel's
 * push session or dispatcher; a network change (what 3, arg1 the network code) is stored first.
 */
public final class MessageHandler extends Handler implements WeakHandler.IHandler {
    /** A network change; arg1: 1 none, 2 unavailable, 3 Wi-Fi, 4 other. */
    public static final int MSG_NETWORK_CHANGED = 3;
    /** The push session should connect again. */
    public static final int MSG_RECONNECT = 4;

    /** Takes the messages of the loop. */
    public interface Listener {
        void onMessage(Message msg);
    }

    public final Context context;
    public final WsStateStore store;
    public final Listener listener;
    public final WsPingFactory pingFactory;
    public final WsBackoff backoff;
    public final WsAppStore appStore;
    public final WsSessionHandler sessionHandler;

    /** The push side: pings, reconnect backoff and the push session. */
    public MessageHandler(Context context, Looper looper, WsPingFactory pingFactory, WsStateStore store,
                          WsPushSession session, WsBackoff backoff) {
        super(looper);
        this.context = context;
        this.store = store;
        this.listener = session;
        this.pingFactory = pingFactory;
        this.backoff = backoff;
        this.appStore = null;
        this.sessionHandler = null;
    }

    /** The app side: the stored apps, the dispatcher and the session's handler. */
    public MessageHandler(Context context, Looper looper, WsAppStore appStore, WsStateStore store,
                          MessageDispatcher dispatcher, WsSessionHandler sessionHandler) {
        super(looper);
        this.context = context;
        this.store = store;
        this.listener = dispatcher;
        this.pingFactory = null;
        this.backoff = null;
        this.appStore = appStore;
        this.sessionHandler = sessionHandler;
    }

    @Override
    public void handleMessage(Message msg) {
        handleMsg(msg);
    }

    @Override
    public void handleMsg(Message msg) {
        if (msg == null) {
            return;
        }
        if (msg.what == MSG_NETWORK_CHANGED) {
            store.networkCode = msg.arg1;
        }
        listener.onMessage(msg);
    }
}
