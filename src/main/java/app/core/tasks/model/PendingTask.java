package app.core.tasks.model;

import java.util.List;

/**
 * A task handed on in a batch to run later than the start-up phases, with the processes it may
 * run in.
 */
public final class PendingTask {
    public final String name;
    public final List<String> processes;
    public final String className;

    public PendingTask(String name, List<String> processes, String className) {
        this.name = name;
        this.processes = processes;
        this.className = className;
    }
}
