package app.fps;

import android.util.Log;
import android.view.Choreographer;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Measures the frame rate of one page scene while its list scrolls: a {@link FrameTracker} counts
 * Choreographer frames from pause() (the list leaves rest) to resume() (the list is at rest
 * again), and resume() logs the frames per second of that window. At rest no frame is requested.
 */
public class FpsMonitor {
    public static final String TAG = "FpsMonitor";

    /** Scenes that have a running monitor; endScene removes one. */
    public static final Set<String> activeScenes = new CopyOnWriteArraySet<>();

    /** Gets each frame's time in ms. */
    public interface FrameListener {
        void onFrame(long frameTimeMs);
    }

    /** Told the frame rate when a measuring window ends. */
    public interface Callback {
        void onFps(String scene, double fps);

        /** Told the lost-frame histogram (lost frames to count) of a reported batch. */
        void onReport(Map<String, Object> dropHistogram);
    }

    /** Told each frame interval, in ns, as it is recorded. */
    public interface Observer {
        void onFrameInterval(String scene, long intervalNanos);

        /** Told the scene a reported batch of samples belongs to. */
        void onSceneSample(String sceneName, long sceneId);
    }

    public final String scene;
    public final FrameTracker frameTracker = new FrameTracker(this);
    public volatile boolean isRunning;
    public long firstFrameNanos = -1L;
    public long lastFrameNanos;
    public int frameCount;
    public volatile FrameListener frameListener;
    public volatile Callback callback;
    public volatile Observer observer;

    public FpsMonitor(String scene) {
        this.scene = scene;
    }

    /** Starts a measuring window; call on the main thread. A running monitor is left as it is. */
    public void pause() {
        if (isRunning) {
            return;
        }
        isRunning = true;
        firstFrameNanos = -1L;
        lastFrameNanos = 0L;
        frameCount = 0;
        activeScenes.add(scene);
        Choreographer.getInstance().postFrameCallback(frameTracker);
    }

    /** Ends the window and reports its frames per second; the tracker stops at its next frame. */
    public void resume() {
        if (!isRunning) {
            return;
        }
        isRunning = false;
        Choreographer.getInstance().removeFrameCallback(frameTracker);
        long spanNanos = lastFrameNanos - firstFrameNanos;
        // The first frame only opens the window, so frameCount - 1 intervals span it.
        if (firstFrameNanos != -1L && spanNanos > 0L && frameCount > 1) {
            double fps = (frameCount - 1) * 1_000_000_000.0 / spanNanos;
            Log.d(TAG, scene + " fps: " + fps);
            Callback current = callback;
            if (current != null) {
                current.onFps(scene, fps);
            }
        }
        endScene(scene);
    }

    /** Called by the tracker for each frame after the first. */
    public void recordFrameInterval(long frameStart, long frameEnd) {
        if (frameStart <= 0L || frameEnd < frameStart) {
            return;
        }
        Observer current = observer;
        if (current != null) {
            current.onFrameInterval(scene, frameEnd - frameStart);
        }
    }

    public static void endScene(String scene) {
        if (scene != null) {
            activeScenes.remove(scene);
        }
    }
}
