package app.ugc.qa;

/**
 * The array is sized from values(), so every ordinal fits.
 */
public final class LoadStateMapping {
    // Maps each load state's ordinal to its case number in switches over LoadState.
    public static final int[] $SwitchMap$app$ugc$qa$LoadState = new int[LoadState.values().length];

    static {
        // Constants without an entry stay 0, which matches no case.
        $SwitchMap$app$ugc$qa$LoadState[LoadState.FIRST_LOADING.ordinal()] = 1;
        $SwitchMap$app$ugc$qa$LoadState[LoadState.LOADING_REFRESH.ordinal()] = 2;
        $SwitchMap$app$ugc$qa$LoadState[LoadState.FAIL.ordinal()] = 3;
        $SwitchMap$app$ugc$qa$LoadState[LoadState.FIRST_FAIL.ordinal()] = 4;
        $SwitchMap$app$ugc$qa$LoadState[LoadState.SUCCESS.ordinal()] = 5;
        $SwitchMap$app$ugc$qa$LoadState[LoadState.EMPTY.ordinal()] = 6;
    }
}
