package image.zoom;

/**
 * How an added drawable is placed in the image rect: stretched over the whole rect (NONE) or
 * scaled to fit inside it and centred (CENTER).
 */
public enum DisplayMode {
    NONE,
    CENTER
}
