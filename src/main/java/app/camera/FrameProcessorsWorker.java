package app.camera;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A named background thread for frame processing and camera sounds. Jobs are posted under a key
 * (the camera view), so a view can cancel its pending jobs when it goes away.
 */
public final class FrameProcessorsWorker {
    private static final Map<String, FrameProcessorsWorker> WORKERS = new ConcurrentHashMap<>();

    public final Handler handler;
    /** One token object per key, since the handler matches tokens by identity. */
    private final Map<Integer, Object> tokens = new ConcurrentHashMap<>();

    private FrameProcessorsWorker(String name) {
        HandlerThread thread = new HandlerThread(name);
        thread.setDaemon(true);
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    /** The worker of that name; made on first use. */
    public static synchronized FrameProcessorsWorker get(String name) {
        FrameProcessorsWorker worker = WORKERS.get(name);
        if (worker == null) {
            worker = new FrameProcessorsWorker(name);
            WORKERS.put(name, worker);
        }
        return worker;
    }

    /** Runs the job on the shared worker, under no key. */
    public static void execute(Runnable job) {
        get("FrameProcessorsWorker").handler.post(job);
    }

    /** Runs the job on this worker, under key. */
    public void post(int key, Runnable job) {
        handler.postAtTime(job, token(key), SystemClock.uptimeMillis());
    }

    /** Drops the jobs posted under key that have not run yet. */
    public void cancel(Integer key) {
        if (key != null) {
            handler.removeCallbacksAndMessages(token(key));
        }
    }

    private Object token(int key) {
        Object token = tokens.get(key);
        if (token == null) {
            token = new Object();
            Object earlier = tokens.putIfAbsent(key, token);
            if (earlier != null) {
                token = earlier;
            }
        }
        return token;
    }
}
