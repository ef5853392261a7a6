/*
 * Click listener that shrinks a target view and restores it later, then runs the wrapped listener
 * with a fixed view and plays haptic feedback.
 */
package app.view.effect;

import android.view.View;
import android.view.View.OnClickListener;

import app.base.BaseApplication;

public final class PressBounceClickListener implements OnClickListener {
    
    public final OnClickListener listener;
    public final View view;
    public final View target;

    @Override
    public void onClick(View v) {
        ViewUtils.scaleTo(this.target, 0.95F);

        // The restore runs 300 ms after the click, matching the 300 ms shrink animation.
        BaseApplication.Companion.getMainHandler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                ViewUtils.resetScale(target);
            }
        }, 300L);
        OnClickListener clickListener = this.listener;
        if (clickListener != null) {
            // Passes the stored view, not the clicked one; a null listener only skips this call.
            clickListener.onClick(this.view);
        }
        this.view.performHapticFeedback(0);
    }

    public PressBounceClickListener(View view, View target, OnClickListener listener) {
        this.view = view;
        this.target = target;
        this.listener = listener;
    }
}
