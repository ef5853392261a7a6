/*
 * Accepts sizes at least minWidth wide; a width equal to the limit passes.
 */
package app.camera;

public final class MinWidthFilter implements SizeFilter {

    public final int minWidth;

    public MinWidthFilter(int minWidth) {
        this.minWidth = minWidth;
    }

    @Override
    public boolean accepts(CameraSize size) {
        return size.width >= minWidth;
    }
}
