package app.monitor.report.trace.frame;

import app.fps.FpsMonitor2;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Keeps the frame monitors of the scenes being traced; a monitor leaves it when it stops.
 */
public final class SceneTracker {
    public final Set<FpsMonitor2> monitors = new CopyOnWriteArraySet<>();

    public void unregister(FpsMonitor2 monitor) {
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
