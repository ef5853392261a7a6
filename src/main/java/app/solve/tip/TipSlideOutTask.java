/*
 * Runnable that slides the tip view from fromX to toX over 200 ms and sets it GONE when the
 * animation ends. It stores the animator in the tip's hideAnimator so that a following show call
 * can cancel it.
 */
package app.solve.tip;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import app.view.effect.ViewUtils;

public final class TipSlideOutTask implements Runnable {
    public final float fromX;
    public final float toX;
    public final HorizontalTip tip;

    public TipSlideOutTask(HorizontalTip horizontalTip, float fromX, float toX) {
        this.tip = horizontalTip;
        this.fromX = fromX;
        this.toX = toX;
    }

    @Override
    public final void run() {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this.tip.tipView, "translationX", new float[]{this.fromX, this.toX});
        objectAnimator.setDuration(200L);
        this.tip.hideAnimator = objectAnimator;
        // Android calls onAnimationEnd after onAnimationCancel too, so a cancelled slide-out still
        // hides the view. show cancels before making the view visible again, which keeps the new
        // tip on screen.
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
                ViewUtils.setVisibility(TipSlideOutTask.this.tip.tipView, View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {}

            @Override
            public void onAnimationRepeat(Animator animator) {}

            @Override
            public void onAnimationStart(Animator animator) {}
        });
        objectAnimator.start();
    }
}
