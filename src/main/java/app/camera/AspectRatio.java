/*
 * Represents a width:height ratio reduced by its greatest common divisor, and keeps instances in a
 * shared map keyed by the reduced "x:y" text. fromSize and parse both go through of, which reduces
 * the pair and then looks up or creates the instance; matches reduces a size the same way and
 * compares the parts.
 */
package app.camera;

import java.util.HashMap;

public class AspectRatio implements Comparable {

    /**
     * Keys are reduced, so of(32, 18) and of(16, 9) share the "16:9" entry.
     */
    public static final HashMap<String, AspectRatio> cache = new HashMap<String, AspectRatio>(16);

    public final int width;
    public final int height;

    public static AspectRatio fromSize(CameraSize size) {
        return of(size.width, size.height);
    }

    /**
     * Euclid's algorithm reduces the size first: 1920x1080 has gcd 120 and becomes 16:9.
     */
    public boolean matches(CameraSize size) {
        int x = size.width;
        int y = size.height;
        int temp;
        while (y != 0) {
            temp = x % y;
            x = y;
            y = temp;
        }
        int gcd = x;

        int width = size.width / gcd;
        int height = size.height / gcd;

        return this.width == width && this.height == height;
    }

    @Override
    public int compareTo(Object another) {
        AspectRatio r = (AspectRatio) another;
        if (equals(r)) {
            return 0;
        } else if (this.getValue() - r.getValue() > 0) {
            return 1;
        }
        return -1;
    }

    /**
     * When x and y are both 0 the gcd is 0 and the division throws ArithmeticException.
     */
    public static AspectRatio of(int x, int y) {
        int temp;
        int a = x;
        int b = y;
        while (b != 0) {
            temp = a % b;
            a = b;
            b = temp;
        }
        int gcd = a;

        x /= gcd;
        y /= gcd;
        String key = x + ":" + y;
        AspectRatio instance = cache.get(key);
        if (instance == null) {
            instance = new AspectRatio(x, y);
            cache.put(key, instance);
        }

        return instance;
    }

    public AspectRatio(int x, int y) {
        this.width = x;
        this.height = y;
    }

    /**
     * Anything other than exactly one colon, or a part that is not an integer, throws
     * NumberFormatException.
     */
    public static AspectRatio parse(String s) {
        String[] split = s.split(":");
        if (split.length != 2) {
            throw new NumberFormatException("Illegal AspectRatio string. Must be x:y");
        } else {
            int x = Integer.valueOf(split[0]);
            int y = Integer.valueOf(split[1]);
            return of(x, y);
        }
    }

    public float getValue() {
        return (float) width / height;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        } else if (this == obj) {
            return true;
        } else if (obj instanceof AspectRatio) {
            AspectRatio other = (AspectRatio) obj;
            return this.width == other.width && this.height == other.height;
        } else return false;
    }

    @Override
    public int hashCode() {
        return height ^ ((width >>> 16) | (width << 16));
    }

    @Override
    public String toString() {
        return String.valueOf(width) + ":" + String.valueOf(height);
    }
}
