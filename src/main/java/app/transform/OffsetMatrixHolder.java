/*
 * Adapts one Matrix to MatrixProvider, returning the given instance itself; holds
 * RotatingTransformer's 270-degree matrix.
 */
package app.transform;

import android.graphics.Matrix;

import app.fit.MatrixProvider;

public final class OffsetMatrixHolder implements MatrixProvider {
    public final Matrix matrix;

    public OffsetMatrixHolder(Matrix matrix2) {
        matrix = matrix2;
    }

    @Override
    public Matrix getMatrix() {
        return matrix;
    }
}
