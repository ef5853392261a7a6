/*
 * Provides two shared Deducer instances that decide whether an OpExecutor may run, each with a
 * fixed toString name for logging.
 */
package app.dynamic.install.reducer;

import splitinstall.listener.SplitInstallSessionState;

public final class Deducers {
    public static final Deducer alwaysExecute = new Deducer() {
        @Override
        public boolean canExecute(SplitInstallSessionState state) {
            return true;
        }

        @Override
        public String toString() {
            return "ALWAYS_EXECUTE_DEDUCER";
        }
    };
    public static final Deducer failFallback = new Deducer() {
        @Override
        public boolean canExecute(SplitInstallSessionState state) {
            // Accepts when no state exists yet or when the last state was not successful.
            return state == null || !state.successful;
        }

        @Override
        public String toString() {
            return "FAIL_FALLBACK_DEDUCER";
        }
    };
}
