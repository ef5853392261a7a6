/*
 * A looping ValueAnimator writes a shared progress from 0 to 1 every CYCLE_MS and invalidates on
 * each frame, and onDraw turns that one value into two rings. restartAnimation must run before
 * anything is drawn; stopAnimation or detaching drops the animator, and with no animator onDraw
 * draws nothing.
 */
package com.fenrozo.business.home;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * The pulse around the home capture button: two rings that grow from the centre to the view's edge
 * and fade out, half a cycle apart, repeating while the animation runs.
 */
public class CircleAnimView extends View {

    public static final long CYCLE_MS = 1600L;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public ValueAnimator animator;
    public float progress;

    public CircleAnimView(Context context) {
        this(context, null);
    }

    public CircleAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFFFFFFFF);
    }

    /** Starts the pulse from the beginning, ending any running one. */
    public final void restartAnimation() {
        stopAnimation();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(CYCLE_MS);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public final void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // Resetting progress lets the next restart begin from the centre, and the invalidate
        // clears the rings because onDraw returns early once animator is null.
        progress = 0f;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (animator == null) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The smaller half-side is used so that the largest ring still fits inside a view that is
        // not square.
        float maxRadius = Math.min(cx, cy);
        drawRing(canvas, cx, cy, maxRadius, progress);
        // The second ring runs half a cycle ahead and wraps around. For example, progress 0.8
        // gives it phase 0.3.
        drawRing(canvas, cx, cy, maxRadius, (progress + 0.5f) % 1f);
    }

    public final void drawRing(Canvas canvas, float cx, float cy, float maxRadius, float phase) {
        // Opacity falls linearly as the ring grows. For example, phase 0.2 gives alpha (int)(102 ×
        // 0.8) = 81 at radius 0.2 × maxRadius, and phase 0.7 gives 30.
        paint.setAlpha((int) (0x66 * (1f - phase)));
        canvas.drawCircle(cx, cy, maxRadius * phase, paint);
    }
}
