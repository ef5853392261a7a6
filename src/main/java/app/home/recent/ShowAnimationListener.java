/*
 * Listens to a HintPopup's enter animation; when it ends, it posts the popup's hideRunnable so the
 * hint hides itself 5 seconds after it has fully appeared.
 */
package app.home.recent;

import android.view.animation.Animation;

public final class ShowAnimationListener implements Animation.AnimationListener {
    public final HintPopup popup;

    public ShowAnimationListener(HintPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        popup.getContentView().postDelayed(popup.hideRunnable, 5000L);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {}

    @Override
    public void onAnimationStart(Animation animation) {}
}
