/*
 * Builds a matrix that scales the image about its centre by the larger of the viewport-to-image
 * width and height ratios, then shifts that centre onto the viewport centre so the image covers
 * the viewport. E.g. a 1000x500 viewport over a 500x500 image gives scale 2.
 */
package app.fit;

import android.graphics.Matrix;
import android.graphics.RectF;

public class CenterCropMatrix implements MatrixProvider {

    public final Matrix matrix;

    public CenterCropMatrix(RectF viewport, RectF imgDimensions) {
        float widthRatio = viewport.width() / imgDimensions.width();
        float heightRatio = viewport.height() / imgDimensions.height();
        float scale = Math.min(widthRatio, heightRatio);
        float dx = viewport.centerX() - imgDimensions.centerX();
        float dy = viewport.centerY() - imgDimensions.centerY();
        matrix = new Matrix();
        scale = Math.max(viewport.width() / imgDimensions.width(), viewport.height() / imgDimensions.height());
        matrix.setScale(scale, scale, imgDimensions.centerX(), imgDimensions.centerY());
        matrix.postTranslate(dx, dy);
    }

    @Override
    public Matrix getMatrix() {
        return matrix;
    }
}
