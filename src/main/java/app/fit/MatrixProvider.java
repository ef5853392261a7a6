/*
 * Supplies a Matrix; the implementations shown return a field that is fixed at construction.
 */
package app.fit;

import android.graphics.Matrix;

public interface MatrixProvider {

    Matrix getMatrix();
}
