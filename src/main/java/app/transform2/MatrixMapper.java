/*
 * Computes a Matrix from a float viewport and integer image dimensions.
 */
package app.transform2;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;

public interface MatrixMapper {

    Matrix computeMatrix(RectF viewport, Rect imageDimensions);
}
