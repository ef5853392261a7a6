/*
 * Wraps a fixed Matrix as a MatrixProvider, and getMatrix returns that same instance on every
 * call.
 */
package app.image.tile;

import android.graphics.Matrix;

import app.fit.MatrixProvider;

public final class MatrixHolder implements MatrixProvider {

    public final Matrix matrix;

    public MatrixHolder(Matrix matrix) {
        this.matrix = matrix;
    }

    @Override
    public Matrix getMatrix() {
        return matrix;
    }

}
