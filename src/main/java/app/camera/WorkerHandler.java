package app.camera;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * A thread of its own with a Handler, where camera operations run one after another.
 */
public final class WorkerHandler {
    private final HandlerThread thread;
    private final Handler handler;

    private WorkerHandler(String name) {
        thread = new HandlerThread(name);
        thread.setDaemon(true);
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    /** A new worker thread with the given name. */
    public static WorkerHandler get(String name) {
        return new WorkerHandler(name);
    }

    public Handler getHandler() {
        return handler;
    }

    public void post(Runnable action) {
        handler.post(action);
    }

    /** Ends the thread once the queued operations have run. */
    public void quit() {
        thread.quitSafely();
    }
}
