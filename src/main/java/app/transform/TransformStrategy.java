/*
 * Contract for choosing view matrices for an image under a base rotation; implementations need
 * setBounds before other calls, and updateScale changes what the find methods later compare.
 */
package app.transform;

import android.graphics.Matrix;
import android.graphics.RectF;

import image.zoom.RotateDegrees;
import app.matrix.ScaleStrategy;

public interface TransformStrategy {
    Matrix findBestMatrix(RotateDegrees rotateDegrees);

    Matrix findClosestMatrix(Matrix matrix, RotateDegrees rotateDegrees);

    Matrix getBaseMatrix(RotateDegrees rotateDegrees);

    Matrix[] getMatrixArray(RotateDegrees rotateDegrees);

    Matrix getRotatedMatrix(RotateDegrees rotateDegrees);

    ScaleStrategy getRotatedStep(RotateDegrees rotateDegrees);

    ScaleStrategy[] getSteps();

    void setBounds(RectF rectF, RectF rectF2);

    void updateScale(Matrix matrix);
}
