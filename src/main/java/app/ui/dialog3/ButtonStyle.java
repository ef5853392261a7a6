/*
 * Selects how a dialog option reacts to a tap: checkable or plain.
 */
package app.ui.dialog3;

public enum ButtonStyle {
    CHECK, NORMAL;
    private ButtonStyle() {
    }
}
