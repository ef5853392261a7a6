/*
 * Static tables that map enum ordinals to small case numbers, where zero marks an ordinal with no
 * case. Each table is sized by its enum's value count, so every ordinal is a valid index.
 */
package app.solve.tip;

import app.animation.SolveMode;

// Ordinal lookup tables for switches over the solve mode, search mode and tab direction enums.
public final class TipSwitchMaps {
    public static final int[] SOLVE_MODE = new int[SolveMode.values().length];
    public static final int[] SOLVE_MODE_SECOND;
    public static final int[] SEARCH_MODE;
    public static final int[] SEARCH_MODE_SECOND;
    public static final int[] DIRECTION;
    public static final int[] DIRECTION_SECOND;

    static {
        // QUESTION maps to 1 and AI_SOLVE to 2, the same in SOLVE_MODE_SECOND and in
        // GuideSwitchMaps.
        SOLVE_MODE[SolveMode.QUESTION.ordinal()] = 1;
        SOLVE_MODE[SolveMode.AI_SOLVE.ordinal()] = 2;
        SOLVE_MODE_SECOND = new int[SolveMode.values().length];
        SOLVE_MODE_SECOND[SolveMode.QUESTION.ordinal()] = 1;
        SOLVE_MODE_SECOND[SolveMode.AI_SOLVE.ordinal()] = 2;
        SEARCH_MODE = new int[SearchMode.values().length];
        SEARCH_MODE[SearchMode.SEARCH_QUESTION.ordinal()] = 1;
        SEARCH_MODE[SearchMode.SEARCH_PAGE.ordinal()] = 2;
        SEARCH_MODE_SECOND = new int[SearchMode.values().length];
        SEARCH_MODE_SECOND[SearchMode.SEARCH_QUESTION.ordinal()] = 1;
        SEARCH_MODE_SECOND[SearchMode.SEARCH_PAGE.ordinal()] = 2;
        DIRECTION = new int[TabDirection.values().length];
        DIRECTION[TabDirection.LEFT_HORIZONTAL.ordinal()] = 1;
        DIRECTION[TabDirection.RIGHT_HORIZONTAL.ordinal()] = 2;
        DIRECTION_SECOND = new int[TabDirection.values().length];
        // This table also covers VERTICAL and numbers the cases differently from DIRECTION.
        // RIGHT_HORIZONTAL is 2 in both, but LEFT_HORIZONTAL is 1 there and 3 here.
        DIRECTION_SECOND[TabDirection.VERTICAL.ordinal()] = 1;
        DIRECTION_SECOND[TabDirection.RIGHT_HORIZONTAL.ordinal()] = 2;
        DIRECTION_SECOND[TabDirection.LEFT_HORIZONTAL.ordinal()] = 3;
    }
}
