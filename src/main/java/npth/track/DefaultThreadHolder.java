/*
 * Lazily creates and starts one shared TaskQueue thread named default_npth_thread, using
 * double-checked locking on the volatile holder.
 */
package npth.track;

import android.os.HandlerThread;

public class DefaultThreadHolder {

    public static volatile TaskQueue holder;

    public static HandlerThread getHandlerThread() {
        if (holder == null) {
            synchronized (DefaultThreadHolder.class) {
                if (holder == null) {
                    TaskQueue queue = new TaskQueue("default_npth_thread");
                    queue.thread.start();
                    // The queue is published only after its thread has started, so callers never
                    // get an unstarted thread.
                    holder = queue;
                }
            }
        }
        return holder.thread;
    }

    public static TaskQueue getHolder() {
        if (holder == null) getHandlerThread();
        return holder;
    }
}
