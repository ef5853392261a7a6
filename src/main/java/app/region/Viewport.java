package app.region;

/**
 * The part of the picture on screen, in source pixels (left and top inclusive, right and bottom
 * exclusive), and the sample size tiles are decoded at for the current zoom.
 */
public final class Viewport {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;
    public final int sampleSize;

    public Viewport(int left, int top, int right, int bottom, int sampleSize) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.sampleSize = sampleSize;
    }
}
