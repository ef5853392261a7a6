/*
 * Accepts sizes at least minHeight tall; a height equal to the limit passes.
 */
package app.camera;

public final class MinHeightFilter implements SizeFilter {

    public final int minHeight;

    public MinHeightFilter(int minHeight) {
        this.minHeight = minHeight;
    }

    @Override
    public boolean accepts(CameraSize size) {
        return size.height >= minHeight;
    }
}
