package app.core.task;

/**
 * The state of a running task as execution listeners get it with each start, complete and
 * failure event.
 */
public final class TaskStatus {
}
