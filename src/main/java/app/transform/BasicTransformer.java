/*
 * Builds candidate view matrices for an image inside a container and chooses among them by scale.
 * setBounds must run first: it creates the bounds copy and every provider, which all other methods
 * dereference. Each candidate pairs two providers with the base rotation in
 * RotationMatrices.computeMatrix, and comparisons use RotationMatrices.getScale. updateScale
 * rewrites the matrices inside scaleHolder and inverseHolder, so candidates computed afterwards
 * reflect the new scale.
 */
package app.transform;

import android.graphics.Matrix;
import android.graphics.RectF;

import androidx.core.util.Pair;

import image.zoom.RotateDegrees;
import app.fit.CenterCropMatrix;
import app.fit.FitCenterMatrix;
import app.fit.MatrixProvider;
import app.fit.TranslateOnlyMatrix;
import app.matrix.ScaleStrategy;
import app.matrix.strategy.HeightScaleStrategy;
import app.matrix.strategy.WidthScaleStrategy;
import common.graphics.matrix.util.RotationMatrices;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BasicTransformer implements TransformStrategy {
    public MatrixProvider centerHolder;
    public MatrixProvider cropHolder;
    public MatrixProvider fitHolder;
    public MatrixProvider inverseHolder;
    public MatrixProvider mirrorHolder;
    public MatrixProvider originalHolder;
    public MatrixProvider rotatedHolder;
    public MatrixProvider scaleHolder;
    /**
     * Copy of the image rectangle; its center is the pivot for updateScale.
     */
    public RectF bounds;

    /**
     * getMatrixArray and getRotatedMatrix pass the same originalHolder and centerHolder inputs, so
     * all three combine the same inputs; getMatrixArray only wraps the result in a one-element
     * array.
     */
    @Override
    public Matrix getBaseMatrix(RotateDegrees baseRotation) {
        Matrix center = centerHolder.getMatrix();
        return RotationMatrices.computeMatrix(originalHolder.getMatrix(), center, bounds, baseRotation);
    }

    @Override
    public Matrix[] getMatrixArray(RotateDegrees baseRotation) {
        Matrix center = centerHolder.getMatrix();
        return new Matrix[]{RotationMatrices.computeMatrix(originalHolder.getMatrix(), center, bounds, baseRotation)};
    }

    @Override
    public ScaleStrategy[] getSteps() {
        return new ScaleStrategy[]{new HeightScaleStrategy()};
    }

    @Override
    public Matrix getRotatedMatrix(RotateDegrees baseRotation) {
        Matrix center = centerHolder.getMatrix();
        return RotationMatrices.computeMatrix(originalHolder.getMatrix(), center, bounds, baseRotation);
    }

    /**
     * Wraps that same base pairing in a WidthScaleStrategy, whereas getSteps offers only a
     * HeightScaleStrategy.
     */
    @Override
    public ScaleStrategy getRotatedStep(RotateDegrees baseRotation) {
        Matrix center = centerHolder.getMatrix();
        return new WidthScaleStrategy(RotationMatrices.computeMatrix(originalHolder.getMatrix(), center, bounds, baseRotation));
    }

    @Override
    public Matrix findBestMatrix(RotateDegrees baseRotation) {
        Matrix full = RotationMatrices.computeMatrix(mirrorHolder.getMatrix(), fitHolder.getMatrix(), bounds, baseRotation);
        Matrix height = RotationMatrices.computeMatrix(scaleHolder.getMatrix(), inverseHolder.getMatrix(), bounds, baseRotation);
        // Ties favor the first candidate: with both scales at 2.0 the >= test returns full.
        if (RotationMatrices.getScale(full) >= RotationMatrices.getScale(height)) {
            return full;
        }
        return height;
    }

    // Returns the candidate whose scale matches the current one, else the one with the smallest scale.
    @Override
    public Matrix findClosestMatrix(Matrix current, RotateDegrees baseRotation) {
        Matrix original = RotationMatrices.computeMatrix(originalHolder.getMatrix(), centerHolder.getMatrix(), bounds, baseRotation);
        Matrix full = RotationMatrices.computeMatrix(mirrorHolder.getMatrix(), fitHolder.getMatrix(), bounds, baseRotation);
        Matrix height = RotationMatrices.computeMatrix(scaleHolder.getMatrix(), inverseHolder.getMatrix(), bounds, baseRotation);
        float originalScale = RotationMatrices.getScale(original);
        float fullScale = RotationMatrices.getScale(full);
        float heightScale = RotationMatrices.getScale(height);
        List<Pair<Float, Matrix>> scaleMatrices = new ArrayList<>();
        scaleMatrices.add(new Pair<>(Float.valueOf(originalScale), original));
        scaleMatrices.add(new Pair<>(Float.valueOf(fullScale), full));
        // The third candidate enters only if its scale beats the original's; with original 1.5 and
        // height 1.2 the list keeps two entries.
        if (heightScale > originalScale) {
            scaleMatrices.add(new Pair<>(Float.valueOf(heightScale), height));
        }
        // Ascending by scale; Collections.sort is stable, so on equal scales original stays ahead
        // of full.
        Collections.sort(scaleMatrices, new Comparator<Pair<Float, Matrix>>() {
            @Override
            public int compare(Pair<Float, Matrix> o1, Pair<Float, Matrix> o2) {
                return o1.first > o2.first ? 1 : o1.first < o2.first ? -1 : 0;
            }
        });
        float expectedScale = RotationMatrices.getScale(current);
        int index = 0;
        while (index < scaleMatrices.size()) {
            Pair<Float, Matrix> scaleMatrix = scaleMatrices.get(index);
            if (!RotationMatrices.isEqualScale(scaleMatrix.first.floatValue(), expectedScale)) {
                index++;
            } else {
                return scaleMatrix.second;
            }
        }
        // The list always holds at least two entries, so index 0 exists.
        return scaleMatrices.get(0).second;
    }

    @Override
    public void updateScale(Matrix heightFactor) {
        // Reciprocal of the given scale: a scale of 2.0 yields 0.5, and a zero scale yields
        // infinity.
        float factor = 1.0f / RotationMatrices.getScale(heightFactor);
        // cropHolder and rotatedHolder are built like scaleHolder and inverseHolder but never
        // written, so each call rescales from the unscaled source instead of compounding earlier
        // calls.
        Matrix crop = new Matrix(cropHolder.getMatrix());
        // Pivoting on the bounds center keeps that point fixed while the image shrinks or grows.
        crop.preScale(factor, factor, bounds.centerX(), bounds.centerY());
        scaleHolder.getMatrix().set(crop);
        Matrix rotated = new Matrix(rotatedHolder.getMatrix());
        rotated.preScale(factor, factor, bounds.centerX(), bounds.centerY());
        inverseHolder.getMatrix().set(rotated);
    }

    /**
     * Replaces every provider, so a prior updateScale result is discarded until updateScale runs
     * again.
     */
    @Override
    public void setBounds(RectF container, RectF rectF) {
        bounds = new RectF(rectF);
        originalHolder = new FitCenterMatrix(container, rectF);
        mirrorHolder = new CenterCropMatrix(container, rectF);
        scaleHolder = new TranslateOnlyMatrix(container, rectF);
        cropHolder = new TranslateOnlyMatrix(container, rectF);
        centerHolder = RotationMatrices.createCenterMatrix(container, rectF);
        fitHolder = RotationMatrices.createFitMatrix(container, rectF);
        inverseHolder = RotationMatrices.createTranslateMatrix(container, rectF);
        rotatedHolder = RotationMatrices.createTranslateMatrix(container, rectF);
    }
}
