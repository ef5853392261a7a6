/*
 * Wraps QueuedWork's pending-work list. add, and clone and clear off the main thread, go to the
 * target under one shared lock. On the main thread, clone hands back an empty list, and clear
 * instead asks CommonUtils.mainHandler to process message 1, which WorkHandlerCallback answers by
 * draining the work.
 */
package app.hook.queue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.util3.CommonUtils;

import java.util.LinkedList;

/*******************************************************************************
 * 加锁包装原列表；在主线程上 clone 返回空列表，clear 改为向 handler 发送消息
 ******************************************************************************/
public class SafeWorkList<E> extends LinkedList<E> {

    public LinkedList<Runnable> target;
    /**
     * Static, so every SafeWorkList instance shares one lock.
     */
    public static final Object lock = new Object();

    public SafeWorkList(LinkedList<Runnable> target) {
        this.target = target;
    }

    @Override
    public boolean add(E bb) {
        synchronized (lock) {
            return target.add((Runnable) bb);
        }
    }

    @Override
    public Object clone() {
        super.clone();
        if (Looper.getMainLooper() == Looper.myLooper()) {
            return new LinkedList();
        }
        synchronized (lock) {
            return new LinkedList(target);
        }
    }

    @Override
    public void clear() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            // The hasMessages(1) check keeps repeated clears from queuing more than one drain
            // request.
            if (null != CommonUtils.mainHandler && !CommonUtils.mainHandler.hasMessages(1)) {
                Message message = Message.obtain(CommonUtils.mainHandler);
                message.what = 1;
                // The message is posted through a Handler on the current looper rather than sent
                // at once. It reaches mainHandler only after the current message finishes.
                new Handler().post(new MessageRunnable(message));
            }
            return;
        }

        synchronized (lock) {
            target.clear();
        }
    }
}
