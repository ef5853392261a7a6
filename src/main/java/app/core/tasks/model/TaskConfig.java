package app.core.tasks.model;

import java.util.List;

/**
 * One registered start-up task or phase marker: its name, whether it runs on the main thread, its
 * weight (the cost of the longest chain that follows it), the processes it runs in ("all",
 * "main", "nonmain" or a process name), the names that must come after it (requires), the names
 * that must have started and ended before it (starts, ends), and the class that does the work
 * (a marker names no class of the build).
 */
public final class TaskConfig {
    public final String name;
    public final boolean mainThread;
    public final float weight;
    public final List<String> processes;
    public final List<String> requires;
    public final List<String> starts;
    public final List<String> ends;
    public final String className;

    public TaskConfig(String name, boolean mainThread, float weight, List<String> processes, List<String> requires,
                      List<String> starts, List<String> ends, String className) {
        this.name = name;
        this.mainThread = mainThread;
        this.weight = weight;
        this.processes = processes;
        this.requires = requires;
        this.starts = starts;
        this.ends = ends;
        this.className = className;
    }
}
