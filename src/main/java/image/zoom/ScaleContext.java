package image.zoom;

/**
 * How a pull-down on the zoomable image leads to dismissing it: not at all, by moving the image
 * back to where it came from, or by moving it and shrinking it with the drag.
 */
public enum ScaleContext {
    None,
    Transition,
    TransitionAndScale
}
