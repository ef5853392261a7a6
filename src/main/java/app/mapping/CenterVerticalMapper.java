package app.mapping;

import android.graphics.Matrix;
import android.graphics.RectF;

import image.zoom.TransitionCalculator;

/**
 * Maps center vertical transitions to a target matrix
 */
public class CenterVerticalMapper implements TransitionCalculator {

    /**
     * Shared stateless instance.
     */
    public static final CenterVerticalMapper instance = new CenterVerticalMapper();
    /**
     * Moves the image so that it is centered vertically in the viewport
     *
     * @param viewport Window viewport
     * @param origDimensions Original image dimensions
     * @param origMatrix Original image matrix
     * @return Transitioned matrix
     */
    @Override
    public Matrix mapTransition(RectF viewport, RectF origDimensions, Matrix origMatrix) {
        // Uses heights only, so the result is centred when the image and viewport tops coincide;
        // e.g. heights 1200 and 1000 move it up 100.
        float d = (float) (origDimensions.height() - viewport.height());

        Matrix finalMatrix = new Matrix(origMatrix);
        finalMatrix.postTranslate(0, -d/2);

        return finalMatrix;
    }
}
