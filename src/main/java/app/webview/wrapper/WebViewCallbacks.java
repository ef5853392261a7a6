/*
 * Callback contract for scroll, over-scroll, drawing, nested-scroll and motion-event hooks.
 * WebViewContainer implements every method, each with an empty body or a false return.
 */
package app.webview.wrapper;

import android.graphics.Canvas;
import android.view.MotionEvent;

public interface WebViewCallbacks {
    void notifyScrollChanged(int l, int t, int oldl, int oldt);

    void notifyOverScroll(int x, int y, boolean clampedX, boolean clampedY);

    void drawContent(Canvas canvas);

    boolean dispatchNestedScroll(int dx, int dy, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int axes, boolean isTouchScreen);

    boolean handleTouchEvent(MotionEvent ev);

    boolean interceptTouchEvent(MotionEvent event);

    boolean handleGenericMotion(MotionEvent event);
}
