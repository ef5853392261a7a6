package common.graphics.matrix.util;

import android.graphics.Matrix;
import android.graphics.RectF;

import app.fit.CenterCropMatrix;
import app.fit.FitCenterMatrix;
import app.fit.MatrixProvider;
import app.fit.TranslateOnlyMatrix;

import image.zoom.RotateDegrees;

/**
 * Matrix helpers for the image transformers: the fit matrices for the image turned a quarter, and
 * the display matrix for a rotation step, built from the upright or the quarter-turned fit.
 */
public final class RotationMatrices {

    private RotationMatrices() {
    }

    /**
     * The matrix that draws the image turned by {@code rotation}: the upright fit for 0 and 180
     * degrees, the quarter-turned fit for 90 and 270, with the turn about the image centre applied
     * first.
     */
    public static Matrix computeMatrix(Matrix upright, Matrix quarterTurned, RectF imageBounds, RotateDegrees rotation) {
        int degrees = degreesOf(rotation);
        Matrix result = new Matrix(degrees % 180 == 0 ? upright : quarterTurned);
        if (degrees != 0) {
            result.preRotate(degrees, imageBounds.centerX(), imageBounds.centerY());
        }
        return result;
    }

    /** Fits the whole quarter-turned image into the view, centred. */
    public static MatrixProvider createCenterMatrix(RectF viewBounds, RectF imageBounds) {
        return new FitCenterMatrix(viewBounds, quarterTurned(imageBounds));
    }

    /** Covers the view with the quarter-turned image, centred. */
    public static MatrixProvider createFitMatrix(RectF viewBounds, RectF imageBounds) {
        return new CenterCropMatrix(viewBounds, quarterTurned(imageBounds));
    }

    /** Centres the quarter-turned image in the view without scaling. */
    public static MatrixProvider createTranslateMatrix(RectF viewBounds, RectF imageBounds) {
        return new TranslateOnlyMatrix(viewBounds, quarterTurned(imageBounds));
    }

    /** The scale the matrix applies along x; rotation does not change it. */
    public static float getScale(Matrix matrix) {
        return util.math.ScaleMath.getScale(matrix);
    }

    public static boolean isEqualScale(float first, float second) {
        return util.math.ScaleMath.isEqual(first, second);
    }

    /** The rect the image covers after a quarter turn about its centre: width and height swap. */
    private static RectF quarterTurned(RectF bounds) {
        float halfWidth = bounds.height() / 2f;
        float halfHeight = bounds.width() / 2f;
        return new RectF(bounds.centerX() - halfWidth, bounds.centerY() - halfHeight,
                bounds.centerX() + halfWidth, bounds.centerY() + halfHeight);
    }

    private static int degreesOf(RotateDegrees rotation) {
        if (rotation == null) {
            return 0;
        }
        switch (rotation) {
            case ROTATE_90:
                return 90;
            case ROTATE_180:
                return 180;
            case ROTATE_270:
                return 270;
            default:
                return 0;
        }
    }
}
