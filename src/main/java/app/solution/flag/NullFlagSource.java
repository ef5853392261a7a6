/*
 * A FlagSource that ignores the web entity passed to its constructor and always reports false.
 */
package app.solution.flag;

import app.solution.data.SolutionWebEntity;

public final class NullFlagSource implements FlagSource {
    public NullFlagSource(SolutionWebEntity solutionWebEntity) {
    }

    @Override // app.solution.flag.FlagSource
    public boolean isEnabled() {
        return false;
    }
}
