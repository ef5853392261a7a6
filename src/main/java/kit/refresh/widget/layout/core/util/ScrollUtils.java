package kit.refresh.widget.layout.core.util;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingParent;
import androidx.core.view.ScrollingView;

/**
 * Touch and scroll helpers of the pull-to-refresh layout.
 */
public final class ScrollUtils {
    private ScrollUtils() {
    }

    /**
     * Whether the point (in parent coordinates) lies inside child. outOffset receives the offset
     * that turns parent coordinates into the child's own.
     */
    public static boolean isPointInChild(ViewGroup parent, View child, float x, float y, PointF outOffset) {
        if (child.getVisibility() != View.VISIBLE) {
            return false;
        }
        float offsetX = parent.getScrollX() - child.getLeft();
        float offsetY = parent.getScrollY() - child.getTop();
        float localX = x + offsetX - child.getTranslationX();
        float localY = y + offsetY - child.getTranslationY();
        boolean inside = localX >= 0 && localY >= 0 && localX < child.getWidth() && localY < child.getHeight();
        if (inside && outOffset != null) {
            outOffset.set(offsetX, offsetY);
        }
        return inside;
    }

    /** Whether the view scrolls by itself (a list, scroll view or nested-scrolling view). */
    public static boolean isScrollLeaf(View view) {
        return view instanceof AbsListView
                || view instanceof ScrollView
                || view instanceof ScrollingView
                || view instanceof NestedScrollingChild
                || view instanceof NestedScrollingParent
                || view instanceof android.webkit.WebView;
    }

    public static void scrollListBy(AbsListView list, int y) {
        list.scrollListBy(y);
    }
}
