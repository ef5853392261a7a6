package app.crop.gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Feeds the touches of the crop image to a pinch detector and a tap/scroll detector, and asks the
 * listener to settle the image under the crop window when the gesture ends.
 */
public final class CropGestureDetector {
    private final GestureAdapter listener;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;

    public CropGestureDetector(Context context, GestureAdapter listener) {
        this.listener = listener;
        this.gestureDetector = new GestureDetector(context, listener);
        this.gestureDetector.setOnDoubleTapListener(listener);
        this.scaleDetector = new ScaleGestureDetector(context, listener);
    }

    public boolean onTouchEvent(MotionEvent event) {
        this.scaleDetector.onTouchEvent(event);
        this.gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            this.listener.settleCropWindow();
        }
        return true;
    }

    /**
     * All gesture callbacks with empty defaults, plus the end-of-gesture step.
     */
    public static class GestureAdapter extends GestureDetector.SimpleOnGestureListener implements ScaleGestureDetector.OnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            return false;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
        }

        /** Runs when the finger lifts or the gesture is cancelled. */
        public void settleCropWindow() {
        }
    }
}
