/*
 * Builds a matrix that only translates, moving the image centre onto the viewport centre; e.g.
 * centres (500, 250) and (250, 250) give a shift of (250, 0).
 */
package app.fit;

import android.graphics.Matrix;
import android.graphics.RectF;

public class TranslateOnlyMatrix implements MatrixProvider {

    public final Matrix matrix;

    public TranslateOnlyMatrix(RectF viewport, RectF imgDimensions) {
        float dx = viewport.centerX() - imgDimensions.centerX();
        float dy = viewport.centerY() - imgDimensions.centerY();
        matrix = new Matrix();
        matrix.postTranslate(dx, dy);
    }

    @Override
    public Matrix getMatrix() {
        return matrix;
    }
}
