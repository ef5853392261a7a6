/*
 * Touch listener that passes every touch event on a view to a GestureDetector and reports the
 * detector's answer as whether the event was consumed.
 */
package app.base.page;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class TouchForwarder implements View.OnTouchListener {
    public final GestureDetector gestureDetector;

    public TouchForwarder(GestureDetector detector) {
        this.gestureDetector = detector;
    }

    public final boolean onTouch(View view, MotionEvent event) {
        return this.gestureDetector.onTouchEvent(event);
    }
}
