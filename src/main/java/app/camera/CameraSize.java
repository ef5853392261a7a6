/*
 * Holds a size that sorts by pixel area and works as a key in hashed collections by width and
 * height.
 */
package app.camera;

/**
 * A width and height in px (preview, picture or snapshot size); sizes order by area.
 */
public final class CameraSize implements Comparable<CameraSize> {
    public final int width;
    public final int height;

    public CameraSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public int compareTo(CameraSize other) {
        // Multiplies as long, so large sizes cannot overflow int and sort wrongly; equal areas
        // with different shapes compare as 0.
        return Long.compare((long) width * height, (long) other.width * other.height);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CameraSize && ((CameraSize) other).width == width && ((CameraSize) other).height == height;
    }

    @Override
    public int hashCode() {
        // Swaps the halves of width before mixing, so 2x1 and 1x2 hash differently.
        return height ^ ((width << 16) | (width >>> 16));
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
