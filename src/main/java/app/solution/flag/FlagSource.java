/*
 * Single-method contract for a yes/no flag, implemented by each flag class here.
 */
package app.solution.flag;

public interface FlagSource {
    boolean isEnabled();
}
