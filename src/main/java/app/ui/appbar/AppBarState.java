/*
 * Coarse app bar positions: fully expanded, fully collapsed, or in between.
 */
package app.ui.appbar;

public enum AppBarState {
    EXPANDED,
    COLLAPSED,
    IDLE;

    private AppBarState() {
    }
}
