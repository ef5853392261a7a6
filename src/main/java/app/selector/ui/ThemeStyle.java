package app.selector.ui;

/**
 * 主题样式
 */
public enum ThemeStyle {
    /**
     * Ordinals are parcelled, so the constant order must stay stable.
     */
    LIGHT,
    DARK;

    ThemeStyle() {
    }
}
