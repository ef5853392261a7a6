/*
 * Gesture listener for a tip view. It logs flings and scrolls and asks the owning activity to hide
 * the tip when the user scrolls upward far enough in one step.
 */
package app.base.page;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.bytedance.common.utility.Logger;

public final class TopTipGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final BaseActivity tipManager;
    public final View tipView;

    public TopTipGestureListener(BaseActivity toptipManager, View tipView) {
        super();
        this.tipManager = toptipManager;
        this.tipView = tipView;
    }

    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        Logger.i("TopTipManager", "onFling, " + velocityX);
        return super.onFling(e1, e2, velocityX, velocityY);
    }

    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        Logger.i("TopTipManager", "onScroll, " + distanceY);
        // distanceY is the movement since the previous scroll callback and is positive when the
        // finger moves up. Because the test is strictly greater, 25 hides the tip and 20 does not.
        if (distanceY > (float)20) {
            this.tipManager.slipHideTip(this.tipView);
        }

        return super.onScroll(e1, e2, distanceX, distanceY);
    }
}
