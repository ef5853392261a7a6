package image.zoom.gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.ScaleGestureDetector;

/**
 * The touch detectors of the zoomable image view: taps, drags and flings go to the primary
 * detector, pinches to the secondary one, and the end of a gesture (last finger up or cancel) or
 * a lifted extra finger goes to the release tracker. All of them report to one {@link Listener}.
 * The view reads the flags: disabled blocks further gestures, cancelPending makes it cancel the
 * rest of the current gesture once (cancelDispatched).
 */
public final class TouchGestureHandler {
    public final GestureDetector primaryDetector;
    public final ScaleGestureDetector secondaryDetector;
    public final ReleaseTracker releaseTracker;
    public boolean disabled;
    public boolean cancelPending;
    public boolean cancelDispatched;

    public TouchGestureHandler(Context context, Listener listener) {
        this.primaryDetector = new GestureDetector(context, listener);
        this.primaryDetector.setOnDoubleTapListener(listener);
        this.secondaryDetector = new ScaleGestureDetector(context, listener);
        this.releaseTracker = new ReleaseTracker(listener);
    }

    /** Clears the flags, so the next gesture starts enabled and with nothing to cancel. */
    public void reset() {
        this.disabled = false;
        this.cancelPending = false;
        this.cancelDispatched = false;
    }

    /** Hands the end of a gesture and lifted extra fingers on to the listener. */
    public static final class ReleaseTracker {
        public final Listener listener;

        public ReleaseTracker(Listener listener) {
            this.listener = listener;
        }

        public void onRelease() {
            listener.onGestureEnd();
        }

        public void onPointerUp(int pointerId) {
            listener.onPointerUp(pointerId);
        }
    }

    /**
     * Every callback of both detectors, doing nothing until overridden, plus the end of a
     * gesture and a lifted extra finger.
     */
    public static class Listener extends GestureDetector.SimpleOnGestureListener
            implements ScaleGestureDetector.OnScaleGestureListener {

        public void onGestureEnd() {
        }

        public void onPointerUp(int pointerId) {
        }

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
    }
}
