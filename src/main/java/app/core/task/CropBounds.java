package app.core.task;

/**
 * A task that yields a result of type T; execution listeners (app.listener.ExecutionListener) are
 * told of its start, completion and failure together with its TaskStatus.
 */
public interface CropBounds<T> {
}
