package app.dynamic.install.reducer;

import splitinstall.listener.SplitInstallSessionState;

/**
 * Decides whether an {@link OpExecutor} may run.
 *
 * @see Deducers
 */
public interface Deducer {
    /**
     * Check whether the {@link OpExecutor} can be run (accept) or reject.
     *
     * @param state current state, may be {@code null}
     * @return true if {@link OpExecutor} can be run, otherwise {@code false}.
     */
    boolean canExecute(SplitInstallSessionState state);
}
