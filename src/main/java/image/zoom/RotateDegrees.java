package image.zoom;

/**
 * The quarter turn the image is shown at. ROTATE_NORMAL is the upright image, the same as
 * ROTATE_0.
 */
public enum RotateDegrees {
    ROTATE_0,
    ROTATE_90,
    ROTATE_180,
    ROTATE_270;

    public static final RotateDegrees ROTATE_NORMAL = ROTATE_0;
}
