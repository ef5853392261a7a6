package app.monitor.report.trace.frame;

import app.fps.SceneFpsMonitor;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Keeps the frame monitors of the scenes being traced; a monitor leaves it when it stops.
 */
public final class SceneTracker {
    public final Set<SceneFpsMonitor> monitors = new CopyOnWriteArraySet<>();

    public void unregister(SceneFpsMonitor monitor) {
        monitors.remove(monitor);
    }

    /**
     * The scene a batch of frame samples belongs to: its name and id.
     */
    public static final class SceneInfo {
        public String name;
        public long id;
    }
}
