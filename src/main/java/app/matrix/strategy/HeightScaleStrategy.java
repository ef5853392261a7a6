/*
 * Scale strategy driven by vertical drag: it takes over once the drag passes a tenth of the image
 * height, and it maps drag distance to progress t, capped at 1. matchesMatrix accepts any matrix
 * and records its scale, so it must run before computeFactor, which blends from that scale toward
 * finalScale.
 */
package app.matrix.strategy;

import android.graphics.Matrix;
import android.graphics.RectF;

import image.zoom.ScaleContext;
import app.matrix.ScaleStrategy;
import util.math.ScaleMath;

public class HeightScaleStrategy extends ScaleStrategy {

    public float initialScale;

    public HeightScaleStrategy() {
        super(null);
    }

    @Override
    public boolean isWithinThreshold(ScaleContext context, float scale, RectF viewport, RectF origDimensions, float translateY) {
        // For a 1000-high image the threshold is 100, so a translateY of -150 qualifies and
        // exactly 100 does not.
        final float SWIPE_THRESHOLD = origDimensions.height() * 0.1F;
        return ScaleMath.greaterThan(Math.abs(translateY), SWIPE_THRESHOLD);
    }

    @Override
    public float computeScale(float scale, float finalScale, RectF viewport, RectF origDimensions, float translateY) {
        // Returns 1 - t; e.g. a 250 drag on a 1000-high image gives t 0.25 and a result of 0.75.
        float maxOffset = origDimensions.height() * 1.f;
        float t = Math.min(1.f, Math.abs(translateY) / maxOffset);
        return 1.f - t;
    }

    @Override
    public float computeFactor(float scale, float finalScale, RectF viewport, RectF origDimensions, float translateY) {
        float maxOffset = origDimensions.height() * 1.f;
        float t = Math.min(1.f, Math.abs(translateY) / maxOffset);
        // Interpolates from the initial scale towards finalScale
        return (finalScale - initialScale) * t + initialScale;
    }

    @Override
    public boolean matchesMatrix(Matrix matrix) {
        this.matrix = matrix;
        this.initialScale = ScaleMath.getScale(this.matrix);
        return true;
    }

}
