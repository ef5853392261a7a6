/*
 * Implements WeakHandler.IHandler by discarding every Message, so handleMsg has no effect.
 */
package ws.channel.dispatch;

import android.os.Message;

import com.bytedance.common.utility.collection.WeakHandler;

/**
 * 消息处理类的 NoOp 实现
 */
public final class IgnoringMessageHandler implements WeakHandler.IHandler {

    @Override
    public void handleMsg(Message msg) {
        // Ignore
    }
}
