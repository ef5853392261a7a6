package app.common.util.task;

/**
 * A background task with a name and a kind.
 */
public interface Task extends Runnable {
    String getName();

    TaskType getType();
}
