/*
 * Runs tasks on one shared background HandlerThread named PushThreadHandler. getInstance lazily
 * creates a single PushHandler using a null check repeated inside a lock. The constructor starts
 * the thread on first use and binds a WeakHandler to its looper. postTask queues runnables on that
 * handler, immediately when the delay is zero or negative and otherwise after the given
 * milliseconds. handleMsg ignores incoming messages.
 */
package app.push;

import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.bytedance.common.utility.collection.WeakHandler;

public class PushHandler implements WeakHandler.IHandler {
    public static HandlerThread handlerThread;
    public static PushHandler instance;
    public final WeakHandler handler;

    public PushHandler() {
        if (handlerThread == null) {
            handlerThread = new HandlerThread("PushThreadHandler");
            handlerThread.start();
        }

        handler = new WeakHandler(handlerThread.getLooper(), this);
    }

    public static PushHandler getInstance() {
        if (instance == null) {
            synchronized (PushHandler.class) {
                if (instance == null) {
                    instance = new PushHandler();
                }            
            }
        }

        return instance;
    }

    public Looper getLooper() {
        return handlerThread.getLooper();
    }

    public void postTask(Runnable runnable, long delay) {
        if (delay <= 0) {
            handler.post(runnable);
        } else {
            handler.postDelayed(runnable, delay);
        }
    }

    @Override
    public void handleMsg(Message m) {
    }
    
}
