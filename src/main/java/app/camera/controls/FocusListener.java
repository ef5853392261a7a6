package app.camera.controls;

/**
 * The touch gestures a camera view reacts to; the one that started a focus is handed back with
 * the focus callbacks, so the view knows whether to draw its focus marker.
 */
public enum FocusListener {
    TAP,
    LONG_TAP,
    PINCH,
    SCROLL_HORIZONTAL,
    SCROLL_VERTICAL;

    /**
     * Whether the gesture can do that: taps focus or take a picture, pinches and scrolls zoom or
     * correct the exposure; any gesture can do nothing.
     */
    public boolean supports(GestureMode mode) {
        if (mode == GestureMode.NONE) {
            return true;
        }
        if (this == TAP || this == LONG_TAP) {
            return mode == GestureMode.FOCUS || mode == GestureMode.FOCUS_WITH_MARKER || mode == GestureMode.TAKE_PICTURE;
        }
        return mode == GestureMode.ZOOM || mode == GestureMode.EXPOSURE_CORRECTION;
    }
}
