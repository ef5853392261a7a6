/*
 * Receives window focus changes as a boolean from FocusAwareLayout.
 */
package app.ui.focus;

public interface WindowFocusListener {
    void onWindowFocusChanged(boolean hasFocus);
}
