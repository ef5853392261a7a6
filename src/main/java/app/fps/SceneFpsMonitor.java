/*
 * Collects per-scene frame intervals and hands them off for asynchronous reporting.
 * recordFrameInterval appends scaled intervals to frameDrops under the instance lock.
 * flushPendingDrops swaps that list and currentBatch for fresh ones and posts the detached pair to
 * a background executor as a FpsDropReporter, so new frames can be recorded while the old ones are
 * reported. When the shared static tracker is set, stop unregisters from it and flushes if
 * needsFlush is set, then ends the scene by name.
 */
package app.fps;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import java.util.LinkedList;

import org.json.JSONObject;

import app.monitor.report.async.AsyncExecutor;
import app.monitor.report.trace.frame.SceneTracker;
import app.monitor.report.trace.frame.SceneTracker.SceneInfo;

public class SceneFpsMonitor {
    public static SceneTracker sceneTracker;
    public static final Long SHORT_DELAY_MS = 200L;
    public static final Long LONG_DELAY_MS = 1000L;
    public final boolean enabled;
    public final String sceneName;
    public LinkedList<Integer> frameDrops;
    public final JSONObject config;
    /**
     * Replaced, not cleared, on each flush, so the posted reporter keeps its own batch.
     */
    public SceneInfo currentBatch = new SceneInfo();
    public OverlayView overlayView;
    public volatile boolean needsFlush;
    public volatile FpsMonitor.Observer observer;
    public volatile FpsMonitor.Callback callback;
    public float downX = 0.0F;
    public float downY = 0.0F;
    public float lastX = 0.0F;
    public float lastY = 0.0F;
    public long startTime = 0L;
    public long lastDropTime = 0L;
    public WindowManager windowManager = null;

    /**
     * The endScene call runs even when no tracker is set, so the scene is closed either way.
     */
    public synchronized void stop() {
        if (sceneTracker != null) {
            sceneTracker.unregister(this);
            if (needsFlush) {
                flushPendingDrops(startTime);
                needsFlush = false;
            }
        }
        FpsMonitor.endScene(sceneName);
    }

    public void reportFps(float fps) {
        FpsStats.Holder.INSTANCE.record(sceneName, fps);
    }

    public class OverlayView extends View {
        public OverlayView(Context context) {
            super(context);
        }
    }

    public SceneFpsMonitor(String sceneName, boolean enabled, JSONObject config) {
        overlayView = null;
        windowManager = null;
        this.sceneName = sceneName;
        this.enabled = enabled;
        this.config = config;
        frameDrops = new LinkedList<>();
    }

    /**
     * Example: value 1600 with scale 1.0 gives 1600 / 100 = 16, and scale 0.5 gives 1600 / 50 =
     * 32.
     */
    public static int scaleInterval(int value, float scale) {
        return value / (int) (scale * 100.0F);
    }

    public final void flushPendingDrops(long start) {
        LinkedList<Integer> data = null;
        SceneInfo batch = null;
        synchronized (this) {
            // With nothing recorded, no task is posted and lastDropTime is left as it was.
            if (frameDrops.isEmpty()) {
                return;
            }

            long dropTime = lastDropTime;
            lastDropTime = 0L;
            data = frameDrops;
            frameDrops = new LinkedList<>();
            batch = currentBatch;
            currentBatch = new SceneInfo();
        }

        AsyncExecutor.getInstance().post(new FpsDropReporter(this, data, batch));
    }

    public void recordFrameInterval(long frameStart, long frameEnd) {
        long interval = frameEnd - frameStart;
        // lastDropTime marks the first frame after each flush, since a flush resets it to zero.
        if (lastDropTime == 0L) {
            lastDropTime = frameStart;
        }

        // Negative intervals are dropped.
        if (interval >= 0L) {
            synchronized (this) {
                // keep the sample list bounded by dropping the oldest entry
                if (frameDrops.size() > 20000) {
                    frameDrops.poll();
                }

                // Stores the interval times 100, e.g. an interval of 16 is stored as 1600.
                frameDrops.add((int) interval * 100);
            }
        }

    }
}
