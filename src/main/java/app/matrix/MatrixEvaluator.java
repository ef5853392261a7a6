/*
 * Animator evaluator that blends each of the nine matrix values linearly by fraction and writes
 * them into one reused result Matrix, so every call returns the same object.
 */
package app.matrix;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

public class MatrixEvaluator implements TypeEvaluator {

    public float[] startValues = new float[9];
    public float[] endValues = new float[9];
    public Matrix result = new Matrix();

    public MatrixEvaluator() {
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        Matrix startMatrix = (Matrix) startValue;
        Matrix endMatrix = (Matrix) endValue;
        startMatrix.getValues(startValues);
        endMatrix.getValues(endValues);

        for(int i = 0; i < 9; i++) {
            // Writes the blend over endValues, which is reloaded from endMatrix on each call; e.g.
            // values 1 and 3 at fraction 0.5 give 2.
            endValues[i] = startValues[i] + (endValues[i] - startValues[i]) * fraction;
        }

        result.setValues(endValues);

        return result;
    }
}
