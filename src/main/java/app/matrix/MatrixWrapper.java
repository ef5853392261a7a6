/*
 * Adapts a Matrix to MatrixProvider by storing the reference and returning that same object on
 * each call.
 */
package app.matrix;

import android.graphics.Matrix;

import app.fit.MatrixProvider;

public final class MatrixWrapper implements MatrixProvider {
    public final Matrix matrix;

    public MatrixWrapper(Matrix matrix) {
        this.matrix = matrix;
    }

    @Override
    public Matrix getMatrix() {
        return matrix;
    }
}
