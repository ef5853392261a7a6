/*
 * Accepts sizes whose pixel count, width times height, is at least minArea, boundary included.
 */
package app.camera;

public final class MinAreaFilter implements SizeFilter {

    public final int minArea;

    public MinAreaFilter(int minArea) {
        this.minArea = minArea;
    }

    @Override
    public boolean accepts(CameraSize size) {
        return size.height * size.width >= minArea;
    }
}
