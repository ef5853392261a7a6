package app.camera;

/**
 * Tells whether a camera size is acceptable; {@code SizeSelectors.withFilter} keeps only accepted sizes.
 */
public interface SizeFilter {
    boolean accepts(CameraSize size);
}
