package npth.track;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

/**
 * A named background thread with a queue of delayed tasks. The thread is started by its owner
 * (DefaultThreadHolder); tasks posted before it runs are dropped.
 */
public class TaskQueue {
    public final HandlerThread thread;
    public Handler handler;

    public TaskQueue(String name) {
        this.thread = new HandlerThread(name);
    }

    /**
     * Wraps task so that an exception it throws is logged instead of ending the thread.
     */
    public Runnable wrap(final Runnable task) {
        return new Runnable() {
            @Override
            public void run() {
                try {
                    task.run();
                } catch (Throwable t) {
                    Log.w("TaskQueue", "task failed on " + thread.getName(), t);
                }
            }
        };
    }

    /**
     * Runs task on the thread after delayMillis. Returns false when the thread is not running.
     */
    public boolean postDelayed(Runnable task, long delayMillis) {
        Handler target = getHandler();
        return target != null && target.postDelayed(task, delayMillis);
    }

    public synchronized Handler getHandler() {
        if (handler == null) {
            Looper looper = thread.getLooper();
            if (looper == null) {
                return null;
            }
            handler = new Handler(looper);
        }
        return handler;
    }
}
