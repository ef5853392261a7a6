/*
 * Builds a matrix that scales both axes about the origin by viewport width over image width, with
 * no translation, so the image spans the viewport width. E.g. a 1080-wide viewport over a 540-wide
 * image scales by 2.
 */
package app.fit;

import android.graphics.Matrix;
import android.graphics.RectF;

public class FillWidthMatrix implements MatrixProvider {

    public final Matrix matrix;

    public FillWidthMatrix(RectF viewport, RectF imgDimensions) {
        float widthRatio = viewport.width() / imgDimensions.width();
        float heightRatio = viewport.height() / imgDimensions.height();
        float scale = Math.min(widthRatio, heightRatio);
        float dx = viewport.centerX() - imgDimensions.centerX();
        float dy = viewport.centerY() - imgDimensions.centerY();
        matrix = new Matrix();
        matrix.setScale(viewport.width() / imgDimensions.width(), viewport.width() / imgDimensions.width(), 0, 0);
    }

    @Override
    public Matrix getMatrix() {
        return matrix;
    }
}
