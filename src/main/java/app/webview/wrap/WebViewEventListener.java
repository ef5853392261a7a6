/*
 * Declares callbacks for visible size and keyboard height, overscroll, drawing onto a Canvas,
 * nested scrolling with ranges and overscroll limits, and touch down, up and intercept.
 * WebViewContainer implements each with an empty body or a false result.
 */
package app.webview.wrap;

import android.graphics.Canvas;
import android.view.MotionEvent;

public interface WebViewEventListener {
    public void setVisibleBounds(int width, int height, int heightWithoutIME, int keyboardHeight);

    public void handleOverScroll(int deltaX, int deltaY, boolean scrollLeft, boolean scrollRight);

    public void drawContent(Canvas canvas);

    public boolean handleNestedScroll(int dx, int dy, int scrollX, int scrollY, int scrollRangeY, int maxOverScrollY, int scrollRangeX, int maxOverScrollX, boolean isTouchEvent);

    boolean onInterceptTouch(MotionEvent event);

    public boolean handleTouchDown(MotionEvent event);

    boolean handleTouchUp(MotionEvent event);
}
