package app.matrix;

import android.animation.TypeEvaluator;

/**
 * Floating point array evaluator that can reuse a cached result array.
 */
public class FloatArrayEvaluator implements TypeEvaluator<float[]> {

    public float[] cache;

    public FloatArrayEvaluator(float[] cache) {
        this.cache = cache;
    }

    /**
     * When <code>cache</code> is null, a new float[] array is returned.
     * If non-null, elements in <code>cache</code> are modified in place
     * and returned as the result.
     *
     */
    @Override
    public float[] evaluate(float fraction, float[] startValue, float[] endValue) {
        final float[] startFloats = startValue;
        final float[] endFloats = endValue;
        // With a cache, every call returns the same array, overwritten by the next evaluation.
        float[] outFloats = cache != null ? cache : new float[startFloats.length];

        // The output length sets the count, so start and end need at least that many elements;
        // e.g. 0 to 8 at 0.25 gives 2.
        for (int i = 0; i < outFloats.length; ++i) {
            outFloats[i] = startFloats[i] + fraction * (endFloats[i] - startFloats[i]);
        }
        return outFloats;
    }
}
