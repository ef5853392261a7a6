package app.solve.dialog;

import app.animation.SolveMode;

// Ordinal lookup table for switches over the solve mode enum.
public final class GuideSwitchMaps {
    /**
     * Solve modes that are not listed keep 0 and reach the switch's default branch.
     */
    public static final int[] SOLVE_MODE = new int[SolveMode.values().length];

    static {
        SOLVE_MODE[SolveMode.QUESTION.ordinal()] = 1;
        SOLVE_MODE[SolveMode.AI_SOLVE.ordinal()] = 2;
    }
}
