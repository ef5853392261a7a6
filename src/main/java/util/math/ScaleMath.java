package util.math;

import android.graphics.Matrix;

/**
 * Float and matrix maths for the zoomable image views and their scale steps: comparisons with a
 * small tolerance (layout and matrix maths leave rounding noise) and the scale a matrix applies.
 */
public final class ScaleMath {
    /** Differences below this count as equal. */
    private static final float EPSILON = 0.001f;

    private ScaleMath() {
    }

    /** The scale the matrix applies along x; rotation does not change it. */
    public static float getScale(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
    }

    public static float scaleOf(Matrix matrix) {
        return getScale(matrix);
    }

    public static boolean isEqual(float a, float b) {
        return Math.abs(a - b) < EPSILON;
    }

    public static boolean isNearlyEqual(float a, float b) {
        return isEqual(a, b);
    }

    public static boolean approximatelyEqual(float a, float b) {
        return isEqual(a, b);
    }

    public static boolean isGreaterThan(float a, float b) {
        return a - b >= EPSILON;
    }

    public static boolean greaterThan(float a, float b) {
        return isGreaterThan(a, b);
    }

    public static boolean isAtLeast(float a, float b) {
        return a > b || isEqual(a, b);
    }

    public static boolean greaterOrEqual(float a, float b) {
        return isAtLeast(a, b);
    }

    public static boolean isAtMost(float a, float b) {
        return a < b || isEqual(a, b);
    }

    public static boolean isLessThanEqual(float a, float b) {
        return isAtMost(a, b);
    }

    /** Both matrices hold the same nine values, within the tolerance. */
    public static boolean isSameMatrix(Matrix first, Matrix second) {
        if (first == second) {
            return true;
        }
        if (first == null || second == null) {
            return false;
        }
        float[] a = new float[9];
        float[] b = new float[9];
        first.getValues(a);
        second.getValues(b);
        for (int i = 0; i < 9; i++) {
            if (!isEqual(a[i], b[i])) {
                return false;
            }
        }
        return true;
    }

    public static boolean matricesEqual(Matrix first, Matrix second) {
        return isSameMatrix(first, second);
    }
}
