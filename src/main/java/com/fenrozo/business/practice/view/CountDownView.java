/*
 * Shows a countdown as formatted text plus a progress bar, driven by the inner TickTimer. Callers
 * set millisUntilFinished, and optionally interval, warnThreshold and the callbacks, before
 * calling startTimer. Each tick stores the time left in remainingMillis, calls onTick and redraws
 * through updateViews; at the end the timer calls onFinish before showing zero. cancelTimer stops
 * the timer and clears the time left, so a later startTimer begins again from the full duration.
 * The time left fills the primary progress until it drops to warnThreshold, then moves to the
 * secondary progress with another text color.
 */
package com.fenrozo.business.practice.view;

import android.content.Context;
import android.content.res.Resources;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.homework.solve.R;

import app.base.BaseApplication;
import app.time.TimeFormatter;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.RangesKt;

/**
 *
 * 计时器控件
 */
public final class CountDownView extends FrameLayout {
    /**
     * Tick period in milliseconds passed to the timer.
     */
    public long interval = 1000;
    public long millisUntilFinished;
    public Function0<Unit> onFinish;
    public Function1<? super Long, Unit> onTick;
    /**
     * Time left, in milliseconds, at or below which the bar switches to secondary progress; one
     * minute by default.
     */
    public long warnThreshold = 60 * 1000;
    /**
     * Set by startTimer and cleared only by cancelTimer; while it is non-null, startTimer creates
     * no other timer.
     */
    public volatile CountDownTimer timer;
    /**
     * Time left as of the last tick; zero or less makes startTimer take the full duration.
     */
    public long remainingMillis;
    public HashMap viewCache;

    public final void startTimer() {
        // A positive value is kept, so starting again without a cancel continues from the last
        // tick value.
        if (remainingMillis <= 0) {
            remainingMillis = millisUntilFinished;
        }
        if (timer == null) {
            // Refreshes the views before the first tick so the starting time shows at once.
            updateViews();

            TickTimer newTimer = new TickTimer(remainingMillis, interval);
            newTimer.start();
            timer = newTimer;
        }
    }

    public final void cancelTimer() {
        CountDownTimer myTimer = timer;
        if (myTimer != null) {
            myTimer.cancel();
        }
        timer = null;
        remainingMillis = 0L;
    }

    public final void updateViews() {
        // Negative values are clamped to 0 before formatting.
        String text = TimeFormatter.INSTANCE.formatTimer(RangesKt.coerceAtLeast(remainingMillis, 0L));
        ((TextView) findCachedView(R.id.aa_)).setText(text);
        // Example: with a total of 300000 and a threshold of 60000, 120000 left sets primary
        // progress to 40, while 45000 left sets primary to 0 and secondary to 15.
        if (remainingMillis <= 0) {
            ((TextView) findCachedView(R.id.aa_)).setTextColor(BaseApplication.Companion.getInstance().getResources().getColor(R.color.ja));
        } else if (warnThreshold < remainingMillis) {
            ((ProgressBar) findCachedView(R.id.xj)).setSecondaryProgress(0);
            ((ProgressBar) findCachedView(R.id.xj)).setProgress((int)(remainingMillis * 100 / millisUntilFinished));
            ((TextView) findCachedView(R.id.aa_)).setTextColor(BaseApplication.Companion.getInstance().getResources().getColor(R.color.ct));
        } else {
            ((ProgressBar) findCachedView(R.id.xj)).setProgress(0);
            ((ProgressBar) findCachedView(R.id.xj)).setSecondaryProgress((int) (remainingMillis * 100 / millisUntilFinished));
            ((TextView) findCachedView(R.id.aa_)).setTextColor(BaseApplication.Companion.getInstance().getResources().getColor(R.color.ec));
        }
    }

    public CountDownView(Context context) {
        this(context, null, 0, 0, 14, null);
    }

    public CountDownView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 0, 12, null);
    }

    public CountDownView(Context context, AttributeSet attributeSet, int i) {
        this(context, attributeSet, i, 0, 8, null);
    }

    public CountDownView(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
        // Inflates the layout into this frame itself, so findCachedView can find its children.
        LayoutInflater.from(context).inflate(R.layout.ha, this, true);
    }

    /**
     * Kotlin-style default mask: bit 2 nulls the attribute set, bit 4 zeroes the style attribute
     * and bit 8 zeroes the style resource; the one-argument constructor passes 14, setting all
     * three.
     */
    public CountDownView(Context context, AttributeSet attributeSet, int i, int i2, int i3, DefaultConstructorMarker defaultCtorMarker) {
        this(context, (i3 & 2) != 0 ? null : attributeSet, (i3 & 4) != 0 ? 0 : i, (i3 & 8) != 0 ? 0 : i2);
    }


    public final long getInterval() {
        return this.interval;
    }

    public final long getMillisUntilFinished() {
        return this.millisUntilFinished;
    }

    public final Function0<Unit> getOnFinish() {
        return this.onFinish;
    }

    public final Function1<Long, Unit> getOnTick() {
        return (Function1<Long, Unit>) this.onTick;
    }

    public final long getWarnThreshold() {
        return this.warnThreshold;
    }

    public final void setInterval(long interval) {
        this.interval = interval;
    }

    public final void setMillisUntilFinished(long millisUntilFinished) {
        this.millisUntilFinished = millisUntilFinished;
    }

    public final void setOnFinish(Function0<Unit> function0) {
        this.onFinish = function0;
    }

    public final void setOnTick(Function1<? super Long, Unit> function1) {
        this.onTick = function1;
    }

    public final void setWarnThreshold(long warnThreshold) {
        this.warnThreshold = warnThreshold;
    }

    public final class TickTimer extends CountDownTimer {
        public TickTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // The finish callback runs before the time left is zeroed and the views show the
            // finished state.
            Function0<Unit> onFinish = CountDownView.this.getOnFinish();
            if (onFinish != null) {
                Unit invoke = onFinish.invoke();
            }
            CountDownView.this.remainingMillis = 0;
            CountDownView.this.updateViews();
        }

        @Override
        public void onTick(long j) {
            // Stores the tick's value first, so the callback and updateViews see the same time
            // left.
            CountDownView.this.remainingMillis = j;
            Function1<Long, Unit> onTick = CountDownView.this.getOnTick();
            if (onTick != null) {
                Unit invoke = onTick.invoke(j);
            }
            CountDownView.this.updateViews();
        }
    }

    /**
     * Memoizes findViewById per id, the same way the result screen does.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }
}
