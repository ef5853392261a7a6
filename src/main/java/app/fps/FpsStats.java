package app.fps;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The last frame rate measured in each scene.
 */
public final class FpsStats {
    public final Map<String, Float> lastFps = new ConcurrentHashMap<>();

    public static final class Holder {
        public static final FpsStats INSTANCE = new FpsStats();
    }

    /** Keeps fps as the scene's latest value; a null scene is ignored. */
    public void record(String scene, float fps) {
        if (scene != null) {
            lastFps.put(scene, fps);
        }
    }
}
