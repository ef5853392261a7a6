/*
 * Both startScroll overloads forward to the five-argument base version with the duration field, so
 * that field alone sets how long every scroll takes.
 */
package app.ui.scroll;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * Scroller that always uses its own fixed duration, whatever duration the caller passes.
 */
public final class DurationScroller extends Scroller {
    /**
     * Milliseconds, read each time a scroll starts, so a change applies from the next scroll on.
     */
    public int duration = 300;

    public DurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }
}
