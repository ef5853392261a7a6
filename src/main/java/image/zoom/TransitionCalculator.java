package image.zoom;

import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * Gives the matrix an image-ratio switch animates from: the shown matrix moved so the old
 * display rect sits as the new layout expects.
 */
public interface TransitionCalculator {
    Matrix mapTransition(RectF viewport, RectF origDimensions, Matrix origMatrix);
}
