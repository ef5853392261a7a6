/*
 * Two identical lookup tables that turn each LoadState into a case number: SUCCESS 1, LOADING 2,
 * ERROR 3. They are sized from LoadState.values() and indexed by ordinal(), so the numbers stay
 * right if the constants are reordered. A new constant that is left unfilled maps to 0.
 */
package app.practice.dailyquiz;

public final class LoadStateSwitchMap {
    public static final int[] $SwitchMap$app$module$business$practice$dailyquiz$LoadState = new int[LoadState.values().length];
    public static final int[] $SwitchMap$app$module$business$practice$dailyquiz$LoadState$;

    static {
        $SwitchMap$app$module$business$practice$dailyquiz$LoadState[LoadState.SUCCESS.ordinal()] = 1;
        $SwitchMap$app$module$business$practice$dailyquiz$LoadState[LoadState.LOADING.ordinal()] = 2;
        $SwitchMap$app$module$business$practice$dailyquiz$LoadState[LoadState.ERROR.ordinal()] = 3;
        $SwitchMap$app$module$business$practice$dailyquiz$LoadState$ = new int[LoadState.values().length];
        $SwitchMap$app$module$business$practice$dailyquiz$LoadState$[LoadState.SUCCESS.ordinal()] = 1;
        $SwitchMap$app$module$business$practice$dailyquiz$LoadState$[LoadState.LOADING.ordinal()] = 2;
        $SwitchMap$app$module$business$practice$dailyquiz$LoadState$[LoadState.ERROR.ordinal()] = 3;
    }
}
