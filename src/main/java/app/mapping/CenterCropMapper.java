package app.mapping;

import android.graphics.Matrix;
import android.graphics.RectF;

import image.zoom.TransitionCalculator;

/**
 * Maps center-crop transitions to a target matrix
 */
public class CenterCropMapper implements TransitionCalculator {

    /**
     * Shared instance; mapTransition keeps no state and copies origMatrix on every call.
     */
    public static final CenterCropMapper instance = new CenterCropMapper();
    /**
     * Scales the image to the viewport height and centers it in the viewport
     *
     * @param viewport Window viewport
     * @param origDimensions Original image dimensions
     * @param origMatrix Original image matrix
     * @return Transitioned matrix
     */
    @Override
    public Matrix mapTransition(RectF viewport, RectF origDimensions, Matrix origMatrix) {
        // Example: viewport height 1000 and image height 500 give sf 2, applied after origMatrix.
        float dx = viewport.centerX() - origDimensions.centerX();
        float dy = viewport.centerY() - origDimensions.centerY();
        float sf = viewport.height()/origDimensions.height();

        // The copy leaves origMatrix unchanged; the post operations act after its mapping.
        Matrix finalMatrix = new Matrix(origMatrix);

        // Scale from the middle
        finalMatrix.postScale(sf, sf, origDimensions.centerX(), origDimensions.centerY());
        // Move to the middle
        finalMatrix.postTranslate(dx, dy);

        return finalMatrix;
    }
}
