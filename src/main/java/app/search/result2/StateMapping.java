/*
 * Holds a lookup table from LoadState ordinals to the fixed case numbers 1 to 3, filled once when
 * the class loads.
 */
package app.search.result2;

public final class StateMapping {
    // Maps each LoadState to its case index.
    public static final int[] LOAD_STATE_CASES = new int[LoadState.values().length];

    static {
        // Any state not listed here keeps 0 in the table.
        LOAD_STATE_CASES[LoadState.ERROR.ordinal()] = 1;
        LOAD_STATE_CASES[LoadState.SUCCESS.ordinal()] = 2;
        LOAD_STATE_CASES[LoadState.LOADING.ordinal()] = 3;
    }
}
