/*
 * Builds a matrix that scales about the image centre by the smaller of the width and height
 * ratios, then moves that centre to the viewport centre so the whole image fits. E.g. a 1000x500
 * viewport over a 500x500 image gives scale 1.
 */
package app.fit;

import android.graphics.Matrix;
import android.graphics.RectF;

public class FitCenterMatrix implements MatrixProvider {

    public final Matrix matrix;

    public FitCenterMatrix(RectF viewport, RectF imgDimensions) {
        float widthRatio = viewport.width() / imgDimensions.width();
        float heightRatio = viewport.height() / imgDimensions.height();
        float scale = Math.min(widthRatio, heightRatio);
        float dx = viewport.centerX() - imgDimensions.centerX();
        float dy = viewport.centerY() - imgDimensions.centerY();
        matrix = new Matrix();
        matrix.setScale(scale, scale, imgDimensions.centerX(), imgDimensions.centerY());
        matrix.postTranslate(dx, dy);
    }

    @Override
    public Matrix getMatrix() {
        return matrix;
    }
}
