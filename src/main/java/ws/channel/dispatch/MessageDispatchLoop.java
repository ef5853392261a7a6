/*
 * Consumes events from the dispatcher's queue on the current thread, renamed MessageDispatcher,
 * and hands each to dispatch. The static running flag is set true on each pass and reset to false
 * once the loop ends.
 */
package ws.channel.dispatch;

import com.bytedance.common.wschannel.server.WsChannelService;

/**
 * 消息转发循环
 */
public class MessageDispatchLoop implements Runnable {
    public final MessageDispatcher dispatcher;

    public MessageDispatchLoop(MessageDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        try {
            Thread.currentThread().setName("MessageDispatcher");
            break_loop:
            while (true) {
                if (Thread.interrupted()) {
                    break break_loop;
                }
                MessageDispatcher.running.getAndSet(true);
                WsChannelService.a event = dispatcher.queue.take();
                // Catching here keeps one failing event from stopping the loop; only an interrupt
                // or a failure in take ends it.
                try {
                    dispatcher.dispatch(event);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        MessageDispatcher.running.getAndSet(false);
    }
}
