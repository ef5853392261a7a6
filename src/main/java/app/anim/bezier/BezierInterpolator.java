package app.anim.bezier;

import android.graphics.PointF;
import android.view.animation.Interpolator;

/**
 * Maps animation time to progress on a cubic Bezier curve from (0,0) to (1,1). The constructor
 * takes the two inner control points as x,y pairs.
 */
public class BezierInterpolator implements Interpolator {

    public PointF coefficientA; // a = 3 * startPoint
    public PointF coefficientB; // b = 3 * (endPoint - startPoint) - a
    public PointF coefficientC; // c = 1 - a - b

    // Inner control points of the cubic Bezier curve that runs from (0,0) to (1,1)
    public PointF startPoint;
    public PointF endPoint;

    public BezierInterpolator(double cubicBezierspx, double cubicBezierspy, double cubicBezierspx1, double cubicBezierspy1) {
        PointF pStart = new PointF((float) cubicBezierspx, (float) cubicBezierspy);
        PointF pEnd = new PointF((float) cubicBezierspx1, (float) cubicBezierspy1);

        coefficientC = new PointF();
        coefficientB = new PointF();
        coefficientA = new PointF();

        // Only x is range-checked, which keeps x(t) non-decreasing so each time has one t. y may
        // leave [0, 1], so the output can overshoot.
        if (pStart.x < 0D || pStart.x > 1D)
            throw new IllegalArgumentException("startX value must be in the range [0, 1]");

        if (pEnd.x < 0D || pEnd.x > 1D)
            throw new IllegalArgumentException("endX value must be in the range [0, 1]");

        this.startPoint = pStart;
        this.endPoint = pEnd;
    }

    /**
     * Coefficients are recomputed from startPoint and endPoint on every call, so edits to those
     * public fields apply from the next call.
     */
    @Override
    public float getInterpolation(float time) {

// Find the curve parameter t with x(t) == time using Newton's method

        float t = time;
        {
            //初始化曲线参数
            // x(t) = c * t^3 + b * t^2 + a * t
            coefficientA.x = 3f * startPoint.x;
            // Example: startPoint.x 0.25 and endPoint.x 0.25 give a = 0.75, b = -0.75, c = 1.0.
            coefficientB.x = 3f * (endPoint.x - startPoint.x) - coefficientA.x;
            coefficientC.x = 1f - coefficientA.x - coefficientB.x;
            // At most 13 Newton steps, starting from t = time. If no step gets the error under
            // 0.001, the last t is used as is.
            for (int i = 1; i < 14; i++) {
                final float xError = ((coefficientC.x * t + coefficientB.x) * t + coefficientA.x) * t - time;
                if (Math.abs(xError) < 0.001D)
                    break; // Found sufficiently good approximation

                // Divides by the slope x'(t) = 3c·t² + 2b·t + a.
                t -= xError / ((3f * coefficientC.x * t + 2f * coefficientB.x) * t + coefficientA.x);
            }
        }

// Now solve for y by plugging t into y(t) = c * t^3 + b * t^2 + a * t
        {
            coefficientA.y = 3f * startPoint.y;
            coefficientB.y = 3f * (endPoint.y - startPoint.y) - coefficientA.y;
            coefficientC.y = 1f - coefficientA.y - coefficientB.y;
            return ((coefficientC.y * t + coefficientB.y) * t + coefficientA.y) * t;
        }
    }


}
