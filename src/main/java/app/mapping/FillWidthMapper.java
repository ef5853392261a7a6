package app.mapping;

import android.graphics.Matrix;
import android.graphics.RectF;

import image.zoom.TransitionCalculator;

/**
 * Maps fill width transitions to a target matrix
 */
public class FillWidthMapper implements TransitionCalculator {

    /**
     * Scales the image to the viewport width and centers it vertically
     *
     * @param viewport Window viewport
     * @param origDimensions Original image dimensions
     * @param origMatrix Original image matrix
     * @return Transitioned matrix
     */
    @Override
    public Matrix mapTransition(RectF viewport, RectF origDimensions, Matrix origMatrix) {
        Matrix finalMatrix;
        // Example: viewport width 1080 and image width 540 give sf 2; the height scales by the
        // same factor.
        float sf = viewport.width()/origDimensions.width();
        // No horizontal shift, so only the vertical centres are aligned; horizontal position comes
        // from origMatrix and the centred scale.
        float dx = 0;
        float dy = viewport.centerY() - origDimensions.centerY();

        finalMatrix = new Matrix(origMatrix);

        // Scale from the middle
        finalMatrix.postScale(sf, sf, origDimensions.centerX(), origDimensions.centerY());
        // Move to the vertical middle
        finalMatrix.postTranslate(dx, dy);

        return finalMatrix;
    }
}
