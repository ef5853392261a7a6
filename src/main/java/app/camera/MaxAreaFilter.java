/*
 * Accepts sizes whose pixel count, width times height, is at most maxArea, boundary included.
 */
package app.camera;

public final class MaxAreaFilter implements SizeFilter {

    public final int maxArea;

    public MaxAreaFilter(int maxArea) {
        this.maxArea = maxArea;
    }

    @Override
    public boolean accepts(CameraSize size) {
        return size.height * size.width <= maxArea;
    }
}
