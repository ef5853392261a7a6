/*
 * Two-value enum of solve modes: QUESTION and AI_SOLVE.
 */
package app.animation;

public enum SolveMode {
    QUESTION,
    AI_SOLVE;

    private SolveMode() {
    }
}
