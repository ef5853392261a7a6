package ws.channel.dispatch;

import android.content.Context;
import android.os.Message;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.wschannel.server.WsChannelService;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The app side of the long connection: the messages of its {@link MessageHandler} become events
 * that are handed on one by one, through the queue while a dispatch loop
 * (ws.channel.dispatch.MessageDispatchLoop) runs.
 */
public final class MessageDispatcher implements MessageHandler.Listener {
    /** True while a dispatch loop is running. */
    public static final AtomicBoolean running = new AtomicBoolean(false);

    public final Context context;
    public final WsStateStore store;
    public final BlockingQueue<WsChannelService.a> queue = new LinkedBlockingQueue<>();
    /** Set once the handler is built, since the two refer to each other. */
    public MessageHandler messageHandler;

    public MessageDispatcher(Context context, WsStateStore store) {
        this.context = context;
        this.store = store;
    }

    @Override
    public void onMessage(Message msg) {
        WsChannelService.a event = new WsChannelService.a(msg.what, msg.obj);
        // While a dispatch loop runs, events go through its queue; otherwise they are handed on
        // at once, on the handler's thread.
        if (running.get()) {
            queue.offer(event);
        } else {
            dispatch(event);
        }
    }

    /** Hands one event on; a network change is logged with the network code now stored. */
    public void dispatch(WsChannelService.a event) {
        if (event.what == MessageHandler.MSG_NETWORK_CHANGED) {
            Logger.d("MessageDispatcher", "network changed: " + store.networkCode);
        } else {
            Logger.d("MessageDispatcher", "event " + event.what);
        }
    }
}
