/*
 * A spinner that draws a full ring in trackColor and a moving arc in progressColor. startAnimation
 * runs a repeating two-second ValueAnimator; its fraction, shifted by progressStep and wrapped
 * into [0, 1], becomes progress, and each update invalidates. onDraw turns progress into the arc's
 * start angle and sweep. onMeasure sets the paint's stroke width and onLayout the radius, both
 * ahead of the first draw. The animator is dropped by releaseAnimator or on detach, and the next
 * startAnimation builds a new one.
 */
package com.fenrozo.common.uistandard.loading;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import app.homework.solve.R;

import app.base.BaseApplication;
import com.outline.text.builder.LogBuilder;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LoadingCircleView extends View {
    /**
     * Null until startAnimation builds one, and null again after releaseAnimator or detach.
     */
    public ValueAnimator animator;
    /**
     * circleRadius is always set equal to this, so the ring and the arc share one radius.
     */
    public float arcRadius;
    public float circleRadius;
    public final Paint paint = new Paint();
    public int progressColor = ContextCompat.getColor(BaseApplication.Companion.getInstance(), R.color.bq);
    /**
     * Offset added to each animated fraction; set only by setProgress, and 0 otherwise.
     */
    public float progressStep;
    public int trackColor;

    /**
     * Cancels first, then strips listeners, then nulls the field, so a later startAnimation starts
     * from a fresh animator.
     */
    public final void releaseAnimator() {
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        ValueAnimator valueAnimator2 = this.animator;
        if (valueAnimator2 != null) {
            valueAnimator2.removeAllListeners();
        }
        ValueAnimator valueAnimator3 = this.animator;
        if (valueAnimator3 != null) {
            valueAnimator3.removeAllUpdateListeners();
        }
        this.animator = null;
    }

    /**
     * Only updates the fields and does not invalidate; the next draw uses the new colors.
     */
    public final void applyAltColors() {
        this.progressColor = ContextCompat.getColor(BaseApplication.Companion.getInstance(), R.color.jy);
        this.trackColor = ContextCompat.getColor(BaseApplication.Companion.getInstance(), R.color.k1);
    }

    /**
     * An existing animator is cancelled and restarted from the beginning rather than rebuilt, so
     * it keeps its single update listener.
     */
    public final void startAnimation() {
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        if (this.animator == null) {
            ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
            ofFloat.setDuration(2000L);
            // -1 is ValueAnimator.INFINITE, so the cycle repeats until cancelled; with linear
            // timing, each pass from 0 to 1 takes 2000 ms.
            ofFloat.setRepeatCount(-1);
            ofFloat.setInterpolator(new LinearInterpolator());
            ofFloat.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override // android.animation.ValueAnimator.AnimatorUpdateListener
                public final void onAnimationUpdate(ValueAnimator valueAnimator2) {
                    ValueAnimator valueAnimator3;
                    LoadingCircleView loadingCircleView = LoadingCircleView.this;
                    valueAnimator3 = loadingCircleView.animator;
                    // The fraction is read from the field rather than the argument, falling back
                    // to 0 when the field is null.
                    loadingCircleView.progress = valueAnimator3 != null ? valueAnimator3.getAnimatedFraction() : 0.0f;
                    LoadingCircleView loadingCircleView2 = LoadingCircleView.this;
                    loadingCircleView2.progress = loadingCircleView2.progress + LoadingCircleView.this.progressStep;
                    // Wraps once: the fraction and the step both lie in [0, 1], so their sum is at
                    // most 2 and one subtraction brings it back. A fraction of 0.8 with a step of
                    // 0.3 gives 1.1, then 0.1.
                    if (LoadingCircleView.this.progress > 1) {
                        LoadingCircleView loadingCircleView3 = LoadingCircleView.this;
                        loadingCircleView3.progress = loadingCircleView3.progress - 1;
                    }
                    LoadingCircleView.this.invalidate();
                }
            });
            this.animator = ofFloat;
        }
        ValueAnimator valueAnimator2 = this.animator;
        if (valueAnimator2 != null) {
            valueAnimator2.start();
        }
    }

    /**
     * Drops the animator so a detached view stops scheduling updates; after reattaching, the view
     * stays still until startAnimation is called again.
     */
    @Override // android.view.View
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
            valueAnimator.removeAllListeners();
        }
        ValueAnimator valueAnimator2 = this.animator;
        if (valueAnimator2 != null) {
            valueAnimator2.removeAllUpdateListeners();
        }
        this.animator = null;
    }

    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        if (canvas != null) {
            // Centre of the view; both the ring and the arc are drawn around it.
            float width = getWidth() / 2.0f;
            float height = getHeight() / 2.0f;
            this.paint.setColor(this.trackColor);
            // The paint uses STROKE style, so the track is drawn as a ring, not a filled disc.
            canvas.drawCircle(width, height, this.circleRadius, this.paint);
            this.paint.setColor(this.progressColor);
            // The arc runs from the linear progress to an eased-out progress, both spanning two turns.
            this.easedProgress = 1.0f - ((float) Math.pow(1.0f - this.progress, 2));
            float f = this.progress;
            // A start angle of -90 puts progress 0 at the top. At progress 0.5 the eased value is
            // 0.75, giving a start of 270 and a sweep of 180, the widest. At 0 and 1 the sweep is
            // 0 and the arc vanishes.
            float sweep = (this.easedProgress - f) * 720.0f;
            canvas.drawArc(width - this.arcRadius, height - this.arcRadius, width + this.arcRadius, height + this.arcRadius, (f * 720.0f) - 90.0f, sweep, false, this.paint);
        }
    }

    public float easedProgress;

    @Override // android.view.View
    public void onLayout(boolean z, int i, int i2, int i3, int i4) {
        super.onLayout(z, i, i2, i3, i4);
        // The radius is inset by half the strokeWidth field plus 1.5dp rounded. For an 80px view
        // at density 2: 40 - 3.25 - 3.5 = 33.25.
        this.arcRadius = (Math.min(getWidth(), getHeight()) / 2.0f) - (this.strokeWidth / 2.0f);
        this.arcRadius -= (LogBuilder.getDisplayMetrics(BaseApplication.Companion).density * 1.5f) + 0.5f;
        this.circleRadius = this.arcRadius;
    }

    @Override // android.view.View
    public void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        // The stroke is a tenth of the measured width, capped at a tenth of 40dp rounded. At
        // density 2, a 200px view gets min(200, 80) / 10 = 8px.
        this.paint.setStrokeWidth(Math.min(getMeasuredWidth(), (int) ((40 * LogBuilder.getDisplayMetrics(BaseApplication.Companion).density) + 0.5f)) / 10.0f);
    }

    public float progress;
    /**
     * Used only for the radius inset in onLayout; the paint's own stroke width comes from
     * onMeasure.
     */
    public float strokeWidth = (3 * LogBuilder.getDisplayMetrics(BaseApplication.Companion).density) + 0.5f;

    /**
     * Values outside [0, 1] are ignored. An accepted value becomes both the current progress and
     * the offset added on every later animation update, and the view redraws at once.
     */
    public final void setProgress(float progress) {
        if (progress < 0 || progress > 1) {
            return;
        }
        this.progress = progress;
        this.progressStep = this.progress;
        invalidate();
    }

    public LoadingCircleView(Context context, AttributeSet attributeSet, int i, int i2, int i3, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i3 & 2) != 0 ? null : attributeSet, (i3 & 4) != 0 ? 0 : i, (i3 & 8) != 0 ? 0 : i2);
    }

    public LoadingCircleView(Context context) {
        this(context, null, 0, 0, 14, null);
    }

    public LoadingCircleView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 0, 12, null);
    }

    public LoadingCircleView(Context context, AttributeSet attributeSet, int i) {
        this(context, attributeSet, i, 0, 8, null);
    }

    public LoadingCircleView(Context context, AttributeSet attributeSet, int i, int i3) {
        super(context, attributeSet, i, i3);
        this.trackColor = ContextCompat.getColor(BaseApplication.Companion.getInstance(), R.color.br);
        setWillNotDraw(false);
        this.paint.setAntiAlias(true);
        // Round caps give the arc semicircular ends.
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setStyle(Paint.Style.STROKE);
    }
}
