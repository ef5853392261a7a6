/*
 * Lists the three stages an executor can report.
 */
package app.dynamic.install.reducer;

public enum ExecutorState {
    INIT, RUNNING, COMPLETE
}
