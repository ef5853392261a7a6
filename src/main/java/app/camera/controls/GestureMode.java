package app.camera.controls;

/**
 * What a gesture on the camera view does: nothing, focus (with or without the focus marker), take
 * a picture, zoom, or correct the exposure.
 */
public enum GestureMode implements Control {
    NONE(0),
    FOCUS(1),
    FOCUS_WITH_MARKER(2),
    TAKE_PICTURE(3),
    ZOOM(4),
    EXPOSURE_CORRECTION(5);

    public static final GestureMode DEFAULT_TAP = FOCUS_WITH_MARKER;
    public static final GestureMode DEFAULT_LONG_TAP = NONE;
    public static final GestureMode DEFAULT_PINCH = ZOOM;
    public static final GestureMode DEFAULT_SCROLL_HORIZONTAL = NONE;
    public static final GestureMode DEFAULT_SCROLL_VERTICAL = NONE;

    /** The value of this setting in layout attributes. */
    public final int value;

    GestureMode(int value) {
        this.value = value;
    }

    /** The mode with that attribute value, or null when none has it. */
    public static GestureMode find(int value) {
        for (GestureMode mode : values()) {
            if (mode.value == value) {
                return mode;
            }
        }
        return null;
    }
}
