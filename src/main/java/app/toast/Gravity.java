/*
 * Lists three gravity choices: DEFAULT, CENTER and TOP.
 */
package app.toast;

public enum Gravity {
    DEFAULT,
    CENTER,
    TOP
}
