/*
 * Lets one parent view carry several ExpandedTouchDelegate instances, since a view holds only one
 * TouchDelegate. Each event goes to every member in turn, and its coordinates are reset before
 * each call because a member may move the event. The group reports the event as handled if any
 * member handled it.
 */
package app.keyboard;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TouchDelegateGroup extends TouchDelegate {
    public static final Rect EMPTY_RECT = new Rect();
    public final List<ExpandedTouchDelegate> delegates = new ArrayList<>();
    /**
     * Keeps at most one delegate per target view: adding one for a target already present replaces
     * the older entry, and null is ignored.
     */
    public void  addDelegate(ExpandedTouchDelegate delegate) {
        if(delegate != null) {
            Iterator<ExpandedTouchDelegate> it = delegates.iterator();
            while (it.hasNext()) {
                if (it.next().delegateTargetView == delegate.delegateTargetView) {
                    it.remove();
                }
            }
           delegates.add(delegate);
        }
    }
    public TouchDelegateGroup(View view) {
        super(EMPTY_RECT, view);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean res = false;
        float x = event.getX();
        float y = event.getY();
        Iterator<ExpandedTouchDelegate> it = delegates.iterator();
        while (it.hasNext()) {
            ExpandedTouchDelegate delegate = it.next();
            event.setLocation(x,y);
            res |= delegate.onTouchEvent(event);
        }
        return res;
    }
}
