package app.core.thread;

/**
 * Kinds of monitor worker threads; TaskScheduler keeps one scheduler thread per kind.
 */
public enum ThreadType {
    /** Short, cheap periodic work such as CPU sampling. */
    LIGHT_WEIGHT
}
