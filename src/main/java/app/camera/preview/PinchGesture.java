package app.camera.preview;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import app.camera.controls.FocusListener;

/**
 * Two-finger pinch: spreading the fingers raises the value, pinching lowers it, by the change in
 * finger distance against the whole range.
 */
public final class PinchGesture extends Gesture {
    private final ScaleGestureDetector detector;
    private float factor;
    private boolean scaled;

    public PinchGesture(Context context) {
        super(context, FocusListener.PINCH, 2);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector scaleDetector) {
                factor = scaleDetector.getScaleFactor();
                scaled = true;
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!active) {
            return false;
        }
        scaled = false;
        detector.onTouchEvent(event);
        if (!scaled || event.getPointerCount() < 2) {
            return false;
        }
        points[0].set(event.getX(0), event.getY(0));
        points[1].set(event.getX(1), event.getY(1));
        return true;
    }

    @Override
    public float computeValue(float currentValue, float minValue, float maxValue) {
        // A factor of 1.1 (fingers 10% further apart) adds a tenth of the range.
        return clamp(currentValue + (factor - 1F) * (maxValue - minValue), minValue, maxValue);
    }
}
