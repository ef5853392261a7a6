/*
 * Builds candidate view matrices for an image in a view, picks among them by scale, and keeps a
 * fixed matrix for each quarter-turn rotation. setBounds must run first, since it creates the
 * bounds copy and every provider the other methods read. The find methods combine provider pairs
 * with the base rotation through RotationMatrices.computeMatrix and compare their scales.
 * updateScale rewrites the matrices inside rotation270Holder and inverseHolder, while
 * getRotatedMatrix reads the four matrices built once in setBounds.
 */
package app.transform;

import android.graphics.Matrix;
import android.graphics.RectF;

import androidx.core.util.Pair;

import image.zoom.RotateDegrees;
import app.fit.CenterCropMatrix;
import app.fit.FillWidthMatrix;
import app.fit.FitCenterMatrix;
import app.fit.MatrixProvider;
import app.fit.TranslateOnlyMatrix;
import app.matrix.ScaleStrategy;
import app.matrix.strategy.HeightScaleStrategy;
import common.graphics.matrix.util.RotationMatrices;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RotatingTransformer implements TransformStrategy {
    public MatrixProvider altHolder;
    public MatrixProvider baseHolder;
    public RectF bounds;
    public MatrixProvider cropHolder;
    public MatrixProvider inverseBaseHolder;
    public MatrixProvider identityHolder;
    public MatrixProvider inverseHolder;
    public MatrixProvider rotation0Holder;
    public MatrixProvider rotation180Holder;
    public MatrixProvider rotation270Holder;
    /**
     * Distinct from rotation270Holder: this one holds the rotated, cover-scaled matrix from
     * setBounds and is what getRotatedMatrix returns for ROTATE_270.
     */
    public MatrixProvider rotation270Matrix;
    public MatrixProvider rotation90Holder;
    public MatrixProvider scaleHolder;

    @Override
    public Matrix[] getMatrixArray(RotateDegrees baseRotation) {
        return null;
    }

    @Override
    public ScaleStrategy[] getSteps() {
        return new ScaleStrategy[]{new HeightScaleStrategy()};
    }

    @Override
    public ScaleStrategy getRotatedStep(RotateDegrees baseRotation) {
        return null;
    }

    @Override
    public Matrix getBaseMatrix(RotateDegrees baseRotation) {
        Matrix crop = cropHolder.getMatrix();
        return RotationMatrices.computeMatrix(crop, baseHolder.getMatrix(), bounds, baseRotation);
    }

    @Override
    public Matrix findBestMatrix(RotateDegrees baseRotation) {
        Matrix height = RotationMatrices.computeMatrix(scaleHolder.getMatrix(), altHolder.getMatrix(), bounds, baseRotation);
        Matrix inverse = RotationMatrices.computeMatrix(rotation270Holder.getMatrix(), inverseHolder.getMatrix(), bounds, baseRotation);
        // Ties go to the first candidate, so equal scales return height.
        if (RotationMatrices.getScale(height) >= RotationMatrices.getScale(inverse)) {
            return height;
        }
        return inverse;
    }

    // Returns the candidate whose scale matches the current one, else the one with the smallest scale.
    @Override
    public Matrix findClosestMatrix(Matrix current, RotateDegrees baseRotation) {
        Matrix base = RotationMatrices.computeMatrix(cropHolder.getMatrix(), baseHolder.getMatrix(), bounds, baseRotation);
        Matrix alt = RotationMatrices.computeMatrix(scaleHolder.getMatrix(), altHolder.getMatrix(), bounds, baseRotation);
        Matrix inverse = RotationMatrices.computeMatrix(rotation270Holder.getMatrix(), inverseHolder.getMatrix(), bounds, baseRotation);
        float baseScale = RotationMatrices.getScale(base);
        float altScale = RotationMatrices.getScale(alt);
        float inverseScale = RotationMatrices.getScale(inverse);
        List<Pair<Float, Matrix>> list = new ArrayList<>();
        list.add(new Pair<>(Float.valueOf(baseScale), base));
        list.add(new Pair<>(Float.valueOf(altScale), alt));
        // With base scale 1.0 and inverse scale 1.0 the inverse candidate is left out, since only
        // a strictly larger scale qualifies.
        if (inverseScale > baseScale) {
            list.add(new Pair<>(Float.valueOf(inverseScale), inverse));
        }
        // Stable ascending sort: equal scales keep base ahead of alt, so base is matched first.
        Collections.sort(list, new Comparator<Pair<Float, Matrix>>() {
            @Override
            public int compare(Pair<Float, Matrix> o1, Pair<Float, Matrix> o2) {
                return o1.first > o2.first ? 1 : o1.first < o2.first ? -1 : 0;
            }
        });
        float scale = RotationMatrices.getScale(current);
        int index = 0;
        while (index < list.size()) {
            Pair<Float, Matrix> matrix = list.get(index);
            if (!RotationMatrices.isEqualScale(matrix.first.floatValue(), scale)) {
                index++;
            } else {
                return matrix.second;
            }
        }
        return list.get(0).second;
    }

    /**
     * Returns a stored matrix rather than computing one; for 90 and 270 it is the holder's own
     * instance, so a caller's edits persist.
     */
    @Override
    public Matrix getRotatedMatrix(RotateDegrees baseRotation) {
        MatrixProvider holder;
        switch (baseRotation) {
            case ROTATE_0:
                holder = rotation0Holder;
                break;
            case ROTATE_90:
                holder = rotation90Holder;
                break;
            case ROTATE_180:
                holder = rotation180Holder;
                break;
            case ROTATE_270:
                holder = rotation270Matrix;
                break;
            default:
                // A null rotation throws NullPointerException at the switch before reaching here.
                throw new IllegalArgumentException("unknown imageRotateDegrees");
        }
        return holder.getMatrix();
    }

    @Override
    public void updateScale(Matrix heightFactor) {
        // Reciprocal of the given scale; identityHolder and inverseBaseHolder are never written,
        // so repeated calls rescale from the same sources instead of compounding.
        float factor = 1.0f / RotationMatrices.getScale(heightFactor);
        Matrix inverse = new Matrix(identityHolder.getMatrix());
        inverse.preScale(factor, factor, bounds.centerX(), bounds.centerY());
        rotation270Holder.getMatrix().set(inverse);
        Matrix detail = new Matrix(inverseBaseHolder.getMatrix());
        detail.preScale(factor, factor, bounds.centerX(), bounds.centerY());
        inverseHolder.getMatrix().set(detail);
    }

    @Override
    public void setBounds(RectF viewBounds, RectF imageBounds) {
        // Every provider is replaced, so earlier updateScale changes are lost until it runs again.
        cropHolder = new FitCenterMatrix(viewBounds, imageBounds);
        rotation0Holder = new FillWidthMatrix(viewBounds, imageBounds);
        scaleHolder = new CenterCropMatrix(viewBounds, imageBounds);
        rotation270Holder = new TranslateOnlyMatrix(viewBounds, imageBounds);
        identityHolder = new TranslateOnlyMatrix(viewBounds, imageBounds);
        bounds = new RectF(imageBounds);
        // Rotating 90 degrees about the origin sends (x, y) to (-y, x); an image 0,0,400,300 maps
        // to -300,0,0,400, and the translate by (300, 0) returns it to 0,0,300,400.
        Matrix rotate90matrix = new Matrix();
        rotate90matrix.postRotate(90.0f);
        RectF rotatedBoundsHolder = new RectF(imageBounds);
        rotate90matrix.mapRect(rotatedBoundsHolder);
        rotate90matrix.postTranslate(-rotatedBoundsHolder.left, -rotatedBoundsHolder.top);
        // Width and height swap under a quarter turn, matching the rectangle produced above when
        // the image starts at the origin.
        RectF rotated = new RectF(0.0f, 0.0f, imageBounds.height(), imageBounds.width());
        Math.min(viewBounds.width() / rotated.width(), viewBounds.height() / rotated.height());
        float dx = viewBounds.centerX() - rotated.centerX();
        float dy = viewBounds.centerY() - rotated.centerY();
        Matrix scale_matrix = new Matrix();
        // The larger ratio makes the rotated image cover the view: for a 1080x1920 view and
        // 300x400 image, max(3.6, 4.8) is 4.8, giving 1440x1920.
        float factor = Math.max(viewBounds.width() / rotated.width(), viewBounds.height() / rotated.height());
        scale_matrix.setScale(factor, factor, rotated.centerX(), rotated.centerY());
        // Scaling about the rotated center and then shifting by the center difference centers it:
        // (540-150, 960-200) moves it by (390, 760), so its left edge lands at -180.
        scale_matrix.postTranslate(dx, dy);
        rotate90matrix.postConcat(scale_matrix);
        rotation90Holder = new MatrixHolder(rotate90matrix);
        // Starts from a fill-width provider of its own, distinct from rotation0Holder, then turns
        // its matrix 180 degrees and shifts the mapped rectangle's top-left back to the origin.
        FillWidthMatrix rotate180matrix = new FillWidthMatrix(viewBounds, imageBounds);
        rotate180matrix.matrix.postRotate(180.0f);
        RectF rotated_bounds = new RectF(imageBounds);
        rotate180matrix.matrix.mapRect(rotated_bounds, rotated_bounds);
        rotate180matrix.matrix.postTranslate(-rotated_bounds.left, -rotated_bounds.top);
        rotation180Holder = rotate180matrix;
        Matrix rotate270matrix = new Matrix();
        // Rotating 270 degrees sends (x, y) to (y, -x); the 400x300 image maps to 0,-400,300,0 and
        // the translate by (0, 400) brings it to 0,0,300,400.
        rotate270matrix.postRotate(270.0f);
        RectF rotatedBoundsHolder2 = new RectF(imageBounds);
        rotate270matrix.mapRect(rotatedBoundsHolder2);
        rotate270matrix.postTranslate(-rotatedBoundsHolder2.left, -rotatedBoundsHolder2.top);
        RectF rotated2 = new RectF(0.0f, 0.0f, imageBounds.height(), imageBounds.width());
        Math.min(viewBounds.width() / rotated2.width(), viewBounds.height() / rotated2.height());
        float dx2 = viewBounds.centerX() - rotated2.centerX();
        float dy2 = viewBounds.centerY() - rotated2.centerY();
        Matrix scale_matrix2 = new Matrix();
        // Same cover scaling and centering as the 90-degree case, since the rotated size is
        // identical.
        float factor2 = Math.max(viewBounds.width() / rotated2.width(), viewBounds.height() / rotated2.height());
        scale_matrix2.setScale(factor2, factor2, rotated2.centerX(), rotated2.centerY());
        scale_matrix2.postTranslate(dx2, dy2);
        rotate270matrix.postConcat(scale_matrix2);
        rotation270Matrix = new OffsetMatrixHolder(rotate270matrix);
        baseHolder = RotationMatrices.createCenterMatrix(viewBounds, imageBounds);
        altHolder = RotationMatrices.createFitMatrix(viewBounds, imageBounds);
        // inverseHolder and inverseBaseHolder start alike; only inverseHolder is rewritten by
        // updateScale.
        inverseHolder = RotationMatrices.createTranslateMatrix(viewBounds, imageBounds);
        inverseBaseHolder = RotationMatrices.createTranslateMatrix(viewBounds, imageBounds);
    }
}
