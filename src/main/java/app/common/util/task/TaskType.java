package app.common.util.task;

/**
 * The kind of a background task, which tells where it is run.
 */
public enum TaskType {
    LIGHT_WEIGHT,
    IO
}
