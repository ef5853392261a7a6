/*
 * Lookup tables that map each load state enum ordinal to a case number for switches over those
 * enums.
 */
package app.feed.loadstate;

// Ordinal lookup tables for switches over the load state enums.
public final class SwitchMaps {
    /**
     * Sized to the enum's value count. Every entry starts at 0 and only SUCCESS is set to 1, so
     * every other state maps to 0.
     */
    public static final int[] $SwitchMap$app$feed$loadstate$RefreshPageState = new int[RefreshPageState.values().length];
    public static final int[] $SwitchMap$app$feed$loadstate$LoadMoreBottomState;

    static {
        $SwitchMap$app$feed$loadstate$RefreshPageState[RefreshPageState.SUCCESS.ordinal()] = 1;
        $SwitchMap$app$feed$loadstate$LoadMoreBottomState = new int[LoadMoreBottomState.values().length];
        $SwitchMap$app$feed$loadstate$LoadMoreBottomState[LoadMoreBottomState.SUCCESS.ordinal()] = 1;
    }
}
