package image.zoom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Clears the view's image-ratio animator when the switch ends, so the view is ready for the next
 * animation, and runs the actions that waited for it.
 */
public final class ZoomEndListener extends AnimatorListenerAdapter {
    public final TouchTileImageView view;

    public ZoomEndListener(TouchTileImageView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        view.imageRatioAnimator = null;
        view.runPendingActions();
    }
}
