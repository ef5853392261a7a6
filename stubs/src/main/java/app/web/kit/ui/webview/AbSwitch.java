/*
 * Stand-in for the maker's web container SDK A/B switches (named as the code names it,
 * app.web.kit.ui.webview.AbSwitch). No experiment settings reach the app, so every switch is off.
 */
package app.web.kit.ui.webview;

/** The web container's experiment switches. */
public final class AbSwitch {
    /** Whether the page runs in the web container experiment. */
    public static final Switch webViewSwitch = new Switch();

    private AbSwitch() {
    }

    public static final class Switch {
        public boolean enabled;
    }
}
