package app.core.tasks.model;

/**
 * Names an event of the task framework that listeners are registered for.
 */
public final class TaskKey {
    public final String name;

    public TaskKey(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TaskKey && this.name.equals(((TaskKey) other).name);
    }

    @Override
    public int hashCode() {
        return this.name.hashCode();
    }
}
