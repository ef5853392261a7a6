package app.feed.card;

import android.view.MotionEvent;
import android.view.View;

public final class TouchPositionListener implements View.OnTouchListener {
    public final ObdaLiaViewHolder owner;

    public TouchPositionListener(ObdaLiaViewHolder obdaLiaViewHolder) {
        this.owner = obdaLiaViewHolder;
    }

    // Remembers the last up, down or move event; never consumes the touch.
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Actions 0, 1 and 2 are down, up and move; cancel and all others keep the last stored
        // event.
        if ((motionEvent == null || motionEvent.getAction() != 1) && ((motionEvent == null || motionEvent.getAction() != 0) && (motionEvent == null || motionEvent.getAction() != 2))) {
            return false;
        }
        if (this.owner.lastTouchEvent != null) {
            this.owner.lastTouchEvent.recycle();
        }
        this.owner.lastTouchEvent = MotionEvent.obtain(motionEvent);
        return false;
    }
}
