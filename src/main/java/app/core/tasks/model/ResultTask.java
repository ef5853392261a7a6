package app.core.tasks.model;

import com.toolkit.launch.task.type.TaskType;

import java.util.Set;

/**
 * A registered task or phase marker as the runner keeps it: the names it waits for, whether it
 * runs on the main thread, and whether it is done.
 */
public final class ResultTask {
    public final String name;
    public final String className;
    public final boolean mainThread;
    public final float weight;
    /** A phase marker only marks a point between tasks; it names no class to run. */
    public final boolean marker;
    /** Names that must be done before this one; names not collected in this process are not waited for. */
    public final Set<String> dependencies;
    public volatile boolean done;

    public ResultTask(TaskConfig config, Set<String> dependencies) {
        this.name = config.name;
        this.className = config.className;
        this.mainThread = config.mainThread;
        this.weight = config.weight;
        this.marker = TaskType.isMarker(config.name);
        this.dependencies = dependencies;
    }
}
