package app.cropper;

/**
 * The part of the crop frame a drag moves: one of the four corners, one of the four edges, or the
 * whole frame (center).
 */
public enum HandlePosition {
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT,
    LEFT,
    RIGHT,
    TOP,
    BOTTOM,
    CENTER
}
