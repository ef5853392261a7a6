package app.crop.gesture;

/**
 * Edges of the image on screen, read from its corner points (x0, y0, x1, y1, ...).
 */
public final class CropBounds {
    private CropBounds() {
    }

    public static float left(float[] points) {
        return Math.min(Math.min(points[0], points[2]), Math.min(points[4], points[6]));
    }

    public static float top(float[] points) {
        return Math.min(Math.min(points[1], points[3]), Math.min(points[5], points[7]));
    }

    public static float right(float[] points) {
        return Math.max(Math.max(points[0], points[2]), Math.max(points[4], points[6]));
    }

    public static float bottom(float[] points) {
        return Math.max(Math.max(points[1], points[3]), Math.max(points[5], points[7]));
    }
}
