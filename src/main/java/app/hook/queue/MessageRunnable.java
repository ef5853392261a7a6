/*
 * Wraps a Message so it can be posted as a Runnable. Running it sends the message to the Handler
 * it was obtained for, as SafeWorkList.clear does with what == 1.
 */
package app.hook.queue;

import android.os.Message;

/*******************************************************************************
 * 运行时把消息发送给其目标 handler
 ******************************************************************************/
public final class MessageRunnable implements Runnable {
    public final Message message;

    public MessageRunnable(Message msg) {
        this.message = msg;
    }

    @Override
    public void run() {
        this.message.sendToTarget();
    }
}
