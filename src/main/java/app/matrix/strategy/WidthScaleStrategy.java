/*
 * Scale strategy that records the matrix's scale at construction and sets a threshold of half that
 * scale. It takes over once the given scale falls to 80% or less of the stored matrix's current
 * scale.
 */
package app.matrix.strategy;

import android.graphics.Matrix;
import android.graphics.RectF;

import image.zoom.ScaleContext;
import app.matrix.ScaleStrategy;
import util.math.ScaleMath;

public class WidthScaleStrategy extends ScaleStrategy {

    public float initialScale;
    public float threshold;

    public WidthScaleStrategy(Matrix matrix) {
        super(matrix);
        this.initialScale = ScaleMath.getScale(this.matrix);
        this.threshold = this.initialScale * 0.5F;
    }

    @Override
    public boolean isWithinThreshold(ScaleContext context, float scale, RectF viewport, RectF origDimensions, float translateY) {
        float limit = ScaleMath.getScale(this.matrix) * 0.8F;
        return scale <= limit || ScaleMath.approximatelyEqual(scale, limit);
    }

    /**
     * Progress is 0 at or below max(threshold, factor), 1 at or above the initial scale, and
     * |scale - factor| / factor otherwise; e.g. initial 2, factor 1 and scale 1.5 give 0.5.
     */
    @Override
    public float computeScale(float scale, float factor, RectF viewport, RectF origDimensions, float translateY) {
        factor = Math.max(this.threshold, factor);
        boolean swipeUp = scale <= factor || ScaleMath.approximatelyEqual(scale, factor);
        if (swipeUp) return 0.f;

        boolean bounceBack = ScaleMath.greaterOrEqual(scale, this.initialScale);
        if (bounceBack) return 1.f;

        return Math.abs((scale - factor) / factor);
    }
}
