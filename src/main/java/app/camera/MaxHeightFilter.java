/*
 * Accepts sizes no taller than maxHeight; a height equal to the limit passes.
 */
package app.camera;

public final class MaxHeightFilter implements SizeFilter {

    public final int maxHeight;

    public MaxHeightFilter(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    @Override
    public boolean accepts(CameraSize size) {
        return size.height <= maxHeight;
    }
}
