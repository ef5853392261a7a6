package app.matrix;

import android.graphics.Matrix;
import android.graphics.RectF;

import image.zoom.ScaleContext;
import util.math.ScaleMath;

/**
 * A scaling rule that is matched against a matrix, then asked whether a gesture passes its
 * threshold and for the resulting scale and factor.
 */
public abstract class ScaleStrategy {

    /**
     * May be null until matched; HeightScaleStrategy starts with null.
     */
    public Matrix matrix;

    public ScaleStrategy(Matrix matrix) {
        this.matrix = matrix;
    }

    /**
     * Returns whether the strategy handles the current scale and vertical translation.
     * @return true if the strategy will handle the transform.
     * False otherwise.
     */
    public abstract boolean isWithinThreshold(ScaleContext context, float scale, RectF viewport,
                                              RectF origDimensions, float translateY);

    /**
     * Computes the matrix scale.
     * @return the scale to apply to the image.
     */
    public abstract float computeScale(float threshold, float scale, RectF viewport,
                                                RectF origDimensions, float translateY);

    /**
     * Subclasses that interpolate a factor override this; the base value is 1.
     */
    public float computeFactor(float threshold, float scale, RectF viewport,
                               RectF origDimensions, float translateY) {
        return 1.f;
    }

    public float getScaleLimit() {
        return -1;
    }

    /**
     * Determines whether the strategy matches the provided transform matrix
     * @param am the matrix to match.
     * @return true if the matrix matches the strategy's matrix.
     * False otherwise.
     */
    public boolean matchesMatrix(Matrix am) {
        // Subclasses may override this to capture am instead, as HeightScaleStrategy does.
        return ScaleMath.matricesEqual(matrix, am);
    }
}
