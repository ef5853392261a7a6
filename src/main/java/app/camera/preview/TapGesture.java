/*
 * Recognises taps and long presses with a GestureDetector and reports each once from onTouchEvent,
 * with the point in points[0] and the kind in type. The detector callbacks only set flags, and
 * onTouchEvent clears them on each down and turns them into a true result: a tap at once, a long
 * press on the following up. The layer also owns the focus ring, which onFocusStart moves to the
 * point and pops in and onFocusEnd fades out.
 */
package app.camera.preview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.GradientDrawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import app.camera.controls.FocusListener;

/**
 * Tap and long tap. A tap is reported when the finger goes up; a long tap on the up that follows
 * the long press. The layer also shows the focus ring where a focus started.
 */
public final class TapGesture extends Gesture {
    private final GestureDetector detector;
    private final View marker;
    private boolean tapped;
    private boolean longPressed;

    public TapGesture(Context context) {
        super(context, FocusListener.TAP, 1);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                type = FocusListener.TAP;
                points[0].set(event.getX(), event.getY());
                tapped = true;
                return true;
            }

            @Override
            public void onLongPress(MotionEvent event) {
                type = FocusListener.LONG_TAP;
                points[0].set(event.getX(), event.getY());
                longPressed = true;
            }
        });
        // The ring is 64 density-independent pixels wide with a stroke of a 24th of that, at least
        // 2; at density 3 that is 192 pixels with an 8 pixel stroke.
        int size = (int) (64 * context.getResources().getDisplayMetrics().density);
        GradientDrawable ring = new GradientDrawable();
        ring.setShape(GradientDrawable.OVAL);
        ring.setStroke(Math.max(2, size / 24), Color.WHITE);
        marker = new View(context);
        marker.setBackground(ring);
        // Invisible until the first focus starts.
        marker.setAlpha(0F);
        addView(marker, new FrameLayout.LayoutParams(size, size));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!active) {
            return false;
        }
        // Each new touch starts with nothing pending, so a long press from an earlier touch cannot
        // be reported.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            tapped = false;
            longPressed = false;
        }
        detector.onTouchEvent(event);
        // The flag is cleared here so one tap is reported only once.
        if (tapped) {
            tapped = false;
            return true;
        }
        // The long press fires while the finger is still down, so it is reported only when that
        // finger lifts.
        if (longPressed && event.getActionMasked() == MotionEvent.ACTION_UP) {
            longPressed = false;
            return true;
        }
        return false;
    }

    @Override
    public float computeValue(float currentValue, float minValue, float maxValue) {
        // Taps carry a point, not a value, so this returns 0 whatever the range.
        return 0F;
    }

    @Override
    public void onFocusStart(PointF point) {
        marker.animate().cancel();
        // Translation counts from the layer's top-left, so half the ring's size is subtracted to
        // centre it on the point.
        marker.setTranslationX(point.x - marker.getWidth() / 2F);
        marker.setTranslationY(point.y - marker.getHeight() / 2F);
        marker.setScaleX(1.3F);
        marker.setScaleY(1.3F);
        marker.setAlpha(1F);
        // The ring starts at 1.3 times its size and shrinks to full size over 300 ms.
        marker.animate().scaleX(1F).scaleY(1F).setDuration(300).start();
    }

    @Override
    public void onFocusEnd(boolean success) {
        // After a successful focus the ring stays 300 ms before fading; after a failure it fades
        // at once.
        marker.animate().alpha(0F).setStartDelay(success ? 300 : 0).setDuration(300).start();
    }
}
