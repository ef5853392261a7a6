/*
 * Consumes every touch event on the view it is attached to, so the view's own onTouchEvent is not
 * called.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumeTouchListener implements View.OnTouchListener {
    public static final ConsumeTouchListener FIRST = new ConsumeTouchListener(0);
    public static final ConsumeTouchListener SECOND = new ConsumeTouchListener(1);
    public final int kind;

    public ConsumeTouchListener(int i) {
        this.kind = i;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = this.kind;
        // FIRST and SECOND behave the same; any other kind throws NullPointerException.
        if (i == 0 || i == 1) {
            return true;
        }
        throw null;
    }
}
