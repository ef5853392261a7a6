package kit.refresh.widget.layout.core.support;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

import kit.refresh.widget.layout.core.util.ScrollUtils;

/**
 * Decides whether the content may still scroll up or down by itself: the scrollable child under
 * the last touch point (or the content itself) is asked. A fallback, when set, decides instead.
 */
public class ScrollConfig {
    /** The last touch point relative to the content, or null to ask the content itself. */
    public PointF touchPoint;
    public ScrollConfig fallback;

    public boolean canScrollUp(View content) {
        if (fallback != null) {
            return fallback.canScrollUp(content);
        }
        return canScroll(content, touchPoint, -1);
    }

    public boolean canScrollDown(View content) {
        if (fallback != null) {
            return fallback.canScrollDown(content);
        }
        return canScroll(content, touchPoint, 1);
    }

    /**
     * Whether the view, or the scrollable child found under point, can scroll in direction
     * (1 towards the end, -1 towards the start).
     */
    private static boolean canScroll(View view, PointF point, int direction) {
        if (view.canScrollVertically(direction) && view.getVisibility() == View.VISIBLE) {
            return true;
        }
        if (view instanceof ViewGroup && point != null) {
            ViewGroup group = (ViewGroup) view;
            PointF offset = new PointF();
            for (int i = group.getChildCount(); i > 0; i--) {
                View child = group.getChildAt(i - 1);
                if (ScrollUtils.isPointInChild(group, child, point.x, point.y, offset)) {
                    point.offset(offset.x, offset.y);
                    boolean result = canScroll(child, point, direction);
                    point.offset(-offset.x, -offset.y);
                    return result;
                }
            }
        }
        return false;
    }
}
