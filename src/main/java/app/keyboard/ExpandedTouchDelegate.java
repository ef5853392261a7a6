/*
 * Forwards touches that land in a given rectangle of a parent's coordinates to one target view,
 * moving each forwarded event to the target's centre. A gesture is claimed on ACTION_DOWN inside
 * the rectangle, and touchInside carries that choice to the later MOVE, UP and CANCEL events of
 * the same gesture. Once the finger leaves the rectangle grown by the touch slop, MOVE and UP
 * events are placed outside the target instead. An invisible target gets nothing, and the event is
 * reported as unhandled.
 */
package app.keyboard;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewConfiguration;

public class ExpandedTouchDelegate extends TouchDelegate {
    public int slop;
    public Rect expandedBounds;
    public Rect bounds;
    public boolean touchInside;
    public View delegateTargetView;

    public ExpandedTouchDelegate(Rect rect, View view) {
        super(rect, view);
        bounds = rect;
        slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        expandedBounds = new Rect(rect);
        expandedBounds.inset(-slop,-slop);
        delegateTargetView = view;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = false;
        boolean inBounds = true;
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if(bounds.contains(x, y)) {
                    touchInside = true;
                    result = true;
                }else {
                    touchInside = false;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                result = touchInside;
                touchInside = false;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
                result = touchInside;
                if(result) {
                    inBounds = expandedBounds.contains(x, y);
                }
                break;
        }
        if(result) {
            if(inBounds) {
                event.setLocation(delegateTargetView.getWidth() / 2, delegateTargetView.getHeight() / 2);
            }else {
                // Twice the slop up and left of the target's origin, e.g. a slop of 8 puts the
                // event at (-16,-16), which lies outside the target's own bounds.
                float dx = -(slop * 2);
                event.setLocation(dx, dx);
            }
            if(delegateTargetView.getVisibility() == View.VISIBLE) {
                result = delegateTargetView.dispatchTouchEvent(event);
            }else {
                result = false;
            }
        }
        return result;
    }
}
