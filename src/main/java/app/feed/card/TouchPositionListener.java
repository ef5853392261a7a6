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
        // Cancel and all other actions keep the last stored event.
        if ((motionEvent == null || motionEvent.getAction() != MotionEvent.ACTION_UP) && ((motionEvent == null || motionEvent.getAction() != MotionEvent.ACTION_DOWN) && (motionEvent == null || motionEvent.getAction() != MotionEvent.ACTION_MOVE))) {
            return false;
        }
        if (this.owner.lastTouchEvent != null) {
            this.owner.lastTouchEvent.recycle();
        }
        this.owner.lastTouchEvent = MotionEvent.obtain(motionEvent);
        return false;
    }
}
