/*
 * Interpolates each edge of a Rect linearly by fraction and truncates toward zero. When target is
 * set it is overwritten and returned; otherwise each call makes a new Rect. E.g. left going from 0
 * to 10 at fraction 0.25 gives 0 + (int) 2.5 = 2.
 */
package app.matrix;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

public class RectEvaluator implements TypeEvaluator<Rect> {

    public Rect target;

    public RectEvaluator(Rect target) {
        this.target = target;
    }

    @Override
    public Rect evaluate(float fraction, Rect startValue, Rect endValue) {
        int left = startValue.left + (int)((float) (endValue.left - startValue.left) * fraction);
        int top = startValue.top + (int)((float) (endValue.top - startValue.top) * fraction);
        int right = startValue.right + (int)((float) (endValue.right - startValue.right) * fraction);
        int bottom = startValue.bottom + (int)((float) (endValue.bottom - startValue.bottom) * fraction);
        if(target == null) {
            return new Rect(left, top, right, bottom);
        } else {
            target.set(left, top, right, bottom);
            return target;
        }
    }
}
