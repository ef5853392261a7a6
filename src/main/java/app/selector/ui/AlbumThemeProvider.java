package app.selector.ui;

/**
 * The theme the picker's album list is drawn in: the light selector theme.
 */
public final class AlbumThemeProvider {
    private AlbumThemeProvider() {
    }

    public static SelectorTheme.ThemeConfig getTheme() {
        return SelectorTheme.lightTheme;
    }
}
