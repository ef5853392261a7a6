/*
 * Wraps a Matrix as a MatrixProvider and returns the very instance passed in, not a copy.
 */
package app.matrix;

import android.graphics.Matrix;

import app.fit.MatrixProvider;

public final class MatrixCopy implements MatrixProvider {

    public final Matrix matrix;

    public MatrixCopy(Matrix matrix) {
        this.matrix = matrix;
    }

    @Override
    public Matrix getMatrix() {
        return matrix;
    }
}
