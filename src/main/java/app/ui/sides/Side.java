/*
 * Names three drawing choices: left side, right side or both.
 */
package app.ui.sides;

public enum Side {
    DRAW_LEFT,
    DRAW_RIGHT,
    DRAW_BOTH
}
