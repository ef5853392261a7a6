/*
 * Animator update listener that reads each frame's animated value as a Float, so the animator must
 * produce Float values or the cast throws; the behavior passed in is not stored.
 */
package app.solution.view;

import android.animation.ValueAnimator;

import com.fenrozo.business.solution.widget.PagerBottomSheetBehavior;

public class PagerSheetAnimListener implements ValueAnimator.AnimatorUpdateListener {
    public PagerSheetAnimListener(PagerBottomSheetBehavior pagerBottomSheetBehavior) {
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        ((Float) valueAnimator.getAnimatedValue()).floatValue();
    }
}
