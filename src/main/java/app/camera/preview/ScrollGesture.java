package app.camera.preview;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import app.camera.controls.FocusListener;

/**
 * One-finger scroll, horizontal or vertical by its main direction. Scrolling across the whole
 * view moves the value across its whole range (up and right raise it).
 */
public final class ScrollGesture extends Gesture {
    private final GestureDetector detector;
    private float distance;
    private boolean scrolled;

    public ScrollGesture(Context context) {
        super(context, FocusListener.SCROLL_HORIZONTAL, 2);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent first, MotionEvent current, float distanceX, float distanceY) {
                boolean horizontal = Math.abs(distanceX) >= Math.abs(distanceY);
                type = horizontal ? FocusListener.SCROLL_HORIZONTAL : FocusListener.SCROLL_VERTICAL;
                float size = horizontal ? getWidth() : getHeight();
                // Scrolling left or down gives a positive distance here, so it is turned around.
                distance = size > 0 ? (horizontal ? -distanceX : distanceY) / size : 0F;
                if (first != null) {
                    points[0].set(first.getX(), first.getY());
                }
                points[1].set(current.getX(), current.getY());
                scrolled = true;
                return true;
            }
        });
        detector.setIsLongpressEnabled(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!active) {
            return false;
        }
        scrolled = false;
        detector.onTouchEvent(event);
        return scrolled;
    }

    @Override
    public float computeValue(float currentValue, float minValue, float maxValue) {
        return clamp(currentValue + distance * (maxValue - minValue), minValue, maxValue);
    }
}
