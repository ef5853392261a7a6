package kit.refresh.widget.layout.core.listener;

import android.view.MotionEvent;

/**
 * Told each touch, so it can find the child under the finger that should scroll.
 */
public interface ScrollTarget {
    void updateTouch(MotionEvent event);
}
