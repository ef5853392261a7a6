package kit.refresh.widget.layout.core.api;

import android.animation.ValueAnimator;

/**
 * The content of a pull-to-refresh layout: whether it can still scroll up or down by itself, and
 * the listener that keeps scrolling it after a fling (null when it cannot scroll that way).
 */
public interface NestedScrollable {
    boolean canScrollUp();

    boolean canScrollDown();

    ValueAnimator.AnimatorUpdateListener beginScroll(int velocity);
}
