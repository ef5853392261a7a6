package app.crop.ui;

import app.selector.ui.ThemeStyle;

/**
 * Maps each ThemeStyle ordinal to a 1-based case number. Sizing the array from values() lets
 * new constants index it safely; they stay 0.
 */
public final class ThemeSwitchMap {
    public static final int[] $SwitchMap$app$selector$ui$SelectorStyle = new int[ThemeStyle.values().length];

    static {
        $SwitchMap$app$selector$ui$SelectorStyle[ThemeStyle.LIGHT.ordinal()] = 1;
        // Any constant not listed here keeps 0.
        $SwitchMap$app$selector$ui$SelectorStyle[ThemeStyle.DARK.ordinal()] = 2;
    }
}
