/*
 * A single Runnable type drives both transitions of a HintPopup, chosen by mode. Mode 1 reveals
 * the content view and starts the enter animation with the popup's showListener. Mode 0 starts the
 * exit animation with hideListener. Any other mode throws.
 */
package app.home.recent;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.homework.solve.R;
import kotlin.jvm.internal.Intrinsics;

public final class HintRunnable implements Runnable {
    public final int mode;
    public final Object owner;

    @Override
    public final void run() {
        int value = mode;
        if (value != 0) {
            if (value != 1) {
                throw null;
            }
            ((HintPopup) owner).getContentView().setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(((HintPopup) owner).container.getContext(), R.anim.a9);
            animation.setAnimationListener(((HintPopup) owner).showListener);
            ((HintPopup) owner).getContentView().startAnimation(animation);
            return;
        }
        HintPopup popup = (HintPopup) owner;
        // The hide path animates out only while the window is visible; otherwise it detaches the
        // view directly, with no animation, if the view is still in the container.
        if (popup.getContentView().getWindowVisibility() == View.VISIBLE) {
            // Drops a pending auto-hide post, so running a hide early does not start the exit
            // animation a second time later.
            popup.getContentView().removeCallbacks(popup.hideRunnable);
            Animation animation = AnimationUtils.loadAnimation(popup.getContentView().getContext(), R.anim.a_);
            animation.setAnimationListener(popup.hideListener);
            popup.getContentView().startAnimation(animation);
        } else if (Intrinsics.areEqual(popup.getContentView().getParent(), popup.container)) {
            popup.container.removeView(popup.getContentView());
        }
    }

    public HintRunnable(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }
}
