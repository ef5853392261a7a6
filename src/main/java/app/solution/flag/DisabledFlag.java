/*
 * A FlagSource with no state whose isEnabled always returns false.
 */
package app.solution.flag;

public final class DisabledFlag implements FlagSource {
    public DisabledFlag() {
    }

    @Override // app.solution.flag.FlagSource
    public boolean isEnabled() {
        return false;
    }
}
