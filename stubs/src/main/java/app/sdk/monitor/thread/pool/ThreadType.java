/*
 * Stand-in for the APM SDK's worker-thread kinds, under the renamed package the code uses
 * (app.sdk.monitor.thread.pool.ThreadType).
 */
package app.sdk.monitor.thread.pool;

/** Kinds of monitor worker threads; TaskExecutor keeps one thread per kind. */
public enum ThreadType {
    /** Short, cheap work such as CPU state timers. */
    LIGHT_WEIGHT
}
