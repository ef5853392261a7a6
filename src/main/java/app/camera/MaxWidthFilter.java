/*
 * Accepts sizes no wider than maxWidth; a width equal to the limit passes.
 */
package app.camera;

public final class MaxWidthFilter implements SizeFilter {

    public final int maxWidth;

    public MaxWidthFilter(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    @Override
    public boolean accepts(CameraSize size) {
        return size.width <= maxWidth;
    }
}
