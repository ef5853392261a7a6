package app.core.tasks.model;

/**
 * Told when the event it is registered for happens.
 */
public interface TaskListener {
    void onEvent();
}
