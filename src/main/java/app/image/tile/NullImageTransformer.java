/*
 * A BasicTransformer returning null for both the matrix array and the rotated step, for any
 * RotateDegrees.
 */
package app.image.tile;

import android.graphics.Matrix;

public final class NullImageTransformer extends app.transform.BasicTransformer {
    @Override
    public Matrix[] getMatrixArray(image.zoom.RotateDegrees degree) {
        return null;
    }

    @Override
    public app.matrix.ScaleStrategy getRotatedStep(image.zoom.RotateDegrees degree) {
        return null;
    }
}
