/*
 * Pairs a name and a task type with a command; getName and getType return the values given at
 * construction, and run hands off to the command.
 */
package app.common.util.task;

/**
 * A task that runs the given command under a name.
 */
public final class NamedTask implements Task {
    private final String name;
    private final TaskType type;
    private final Runnable command;

    public NamedTask(String name, TaskType type, Runnable command) {
        this.name = name;
        this.type = type;
        this.command = command;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public TaskType getType() {
        return type;
    }

    @Override
    public void run() {
        // A null command makes run do nothing.
        if (command != null) {
            command.run();
        }
    }
}
