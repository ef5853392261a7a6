package app.camera.preview;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import app.camera.controls.FocusListener;

/**
 * A layer over the camera preview that recognises one kind of gesture. The camera view hands it
 * the touch events; onTouchEvent returns true once the gesture happened, and then the type, the
 * touch points and computeValue tell what to do. An inactive layer recognises nothing.
 */
public abstract class Gesture extends FrameLayout {
    public FocusListener type;
    public final PointF[] points;
    public boolean active;

    protected Gesture(Context context, FocusListener type, int pointCount) {
        super(context);
        this.type = type;
        this.points = new PointF[pointCount];
        for (int i = 0; i < pointCount; i++) {
            points[i] = new PointF();
        }
        setWillNotDraw(true);
    }

    @Override
    public abstract boolean onTouchEvent(MotionEvent event);

    /** The value after this gesture, from the current one, kept within min and max. */
    public abstract float computeValue(float currentValue, float minValue, float maxValue);

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }

    public FocusListener getGestureType() {
        return type;
    }

    public PointF[] getPoints() {
        return points;
    }

    /** Shown where a focus started; only the tap layer shows a marker. */
    public void onFocusStart(PointF point) {
    }

    public void onFocusEnd(boolean success) {
    }

    protected static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
