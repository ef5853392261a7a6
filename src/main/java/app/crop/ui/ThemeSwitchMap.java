package app.crop.ui;

import app.selector.ui.SelectorStyle;

/**
 * Maps each SelectorStyle ordinal to a 1-based case number. Sizing the array from values() lets
 * new constants index it safely; they stay 0.
 */
public final class ThemeSwitchMap {
    public static final int[] $SwitchMap$app$selector$ui$SelectorStyle = new int[SelectorStyle.values().length];

    static {
        $SwitchMap$app$selector$ui$SelectorStyle[SelectorStyle.LIGHT.ordinal()] = 1;
        // Any constant not listed here keeps 0.
        $SwitchMap$app$selector$ui$SelectorStyle[SelectorStyle.DARK.ordinal()] = 2;
    }
}
