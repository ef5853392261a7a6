/*
 * Supplies a TransformStrategy that shows content, centred, at no more than a third of the display
 * area, plus a second transform for the content turned 90 degrees. setBounds must run first
 * because it fills the three fields. findBestMatrix, findClosestMatrix, getRotatedMatrix and
 * getBaseMatrix all pass those fields to RotationMatrices.computeMatrix and would read nulls
 * before that. The only scale step is a HeightScaleStrategy.
 */
package app.image.tile;

import android.graphics.Matrix;
import android.graphics.RectF;

import image.zoom.RotateDegrees;
import app.fit.MatrixProvider;
import app.matrix.ScaleStrategy;
import app.matrix.strategy.HeightScaleStrategy;
import app.transform.TransformStrategy;
import common.graphics.matrix.util.RotationMatrices;

public class RotatedTileConfig implements TransformStrategy{

    @Override
    public Matrix findBestMatrix(RotateDegrees rotateDegrees) {
        return RotationMatrices.computeMatrix(this.fitTransform.getMatrix(), this.displayTransform.getMatrix(), this.sourceRect, rotateDegrees);
    }

    @Override
    public Matrix findClosestMatrix(Matrix matrix, RotateDegrees rotateDegrees) {
        // The given matrix is not used; the result depends only on the rotation and the bounds
        // stored by setBounds.
        return RotationMatrices.computeMatrix(this.fitTransform.getMatrix(), this.displayTransform.getMatrix(), this.sourceRect, rotateDegrees);
    }

    @Override
    public void setBounds(RectF rectF, RectF rectF2) {
        // Stores a copy of the content rect, so later changes to the caller's rect do not reach
        // it.
        this.sourceRect = new RectF(rectF2);
        this.fitTransform = computeFitTransform(rectF, rectF2);
        // 旋转90度后再适配显示区域
        Matrix matrix = new Matrix();
        matrix.postRotate(90.0f);
        RectF rectF3 = new RectF(rectF2);
        matrix.mapRect(rectF3);
        // Example: a 200x100 rect at the origin rotates to left -100, top 0, right 0, bottom 200,
        // and translating by (100, 0) moves it back to the origin. That is exactly the swapped
        // 100x200 rect the next line fits.
        matrix.postTranslate(-rectF3.left, -rectF3.top);
        matrix.postConcat(computeFitTransform(rectF, new RectF(0.0f, 0.0f, rectF2.height(), rectF2.width())).getMatrix());
        this.displayTransform = new MatrixHolder(matrix);
    }

    // 缩放到显示区域的三分之一并居中
    public static MatrixProvider computeFitTransform(RectF rectF, RectF rectF2) {
        // Example: a 900x1800 area with 600x600 content gives min(0.5, 1.0) = 0.5, so the content
        // becomes 300x300. Scaling is about the content centre, and the translation then moves
        // that centre onto the area's centre.
        final float min = Math.min((rectF.width() / 3.0f) / rectF2.width(), (rectF.height() / 3.0f) / rectF2.height());
        final float centerX = rectF.centerX() - rectF2.centerX();
        final float centerY = rectF.centerY() - rectF2.centerY();
        final Matrix matrix = new Matrix();
        matrix.setScale(min, min, rectF2.centerX(), rectF2.centerY());
        matrix.postTranslate(centerX, centerY);
        return new MatrixProvider() {

            @Override
            public Matrix getMatrix() {
                return matrix;
            }
        };
    }

    @Override
    public void updateScale(Matrix matrix) {
    }

    @Override
    public ScaleStrategy getRotatedStep(RotateDegrees rotateDegrees) {
        return null;
    }

    @Override
    public Matrix getRotatedMatrix(RotateDegrees rotateDegrees) {
        return RotationMatrices.computeMatrix(this.fitTransform.getMatrix(), this.displayTransform.getMatrix(), this.sourceRect, rotateDegrees);
    }

    @Override
    public Matrix[] getMatrixArray(RotateDegrees rotateDegrees) {
        return new Matrix[0];
    }

    @Override
    public Matrix getBaseMatrix(RotateDegrees rotateDegrees) {
        return RotationMatrices.computeMatrix(this.fitTransform.getMatrix(), this.displayTransform.getMatrix(), this.sourceRect, rotateDegrees);
    }

    @Override
    public ScaleStrategy[] getSteps() {
        return new ScaleStrategy[]{new HeightScaleStrategy()};
    }

    /**
     * Filled by setBounds: the rotated transform, the unrotated fit and a copy of the content
     * rect.
     */
    public MatrixProvider displayTransform;
    public MatrixProvider fitTransform;
    public RectF sourceRect;
}
