/*
 * Installed as the callback of QueuedWork's handler. On message 1 it copies
 * CommonUtils.pendingTasks, clears that list, drops pending message-1 requests and runs the copied
 * runnables in order. Returning true for every message keeps the handler's own handleMessage from
 * running.
 */
package app.hook.queue;

import android.os.Handler;
import android.os.Message;

import app.util3.CommonUtils;

import java.util.ConcurrentModificationException;
import java.util.LinkedList;

/*******************************************************************************
 * 收到 what == 1 的消息时取出并执行所有待处理任务
 ******************************************************************************/
public final class WorkHandlerCallback implements Handler.Callback {
    @Override
    public boolean handleMessage(Message message) {
        if (message.what != 1) {
            return true;
        }

        try {
            if (CommonUtils.mainHandler != null && CommonUtils.pendingTasks != null) {
                //noinspection unchecked
                LinkedList<Runnable> workClone = (LinkedList<Runnable>) CommonUtils.pendingTasks.clone();
                CommonUtils.pendingTasks.clear();
                CommonUtils.mainHandler.removeMessages(1);

                if (workClone.size() > 0) {
                    for (Runnable runnable : workClone) {
                        runnable.run();
                    }
                }
            }
        } catch (ConcurrentModificationException e) {
            e.toString();
        }
        return true;
    }
}
