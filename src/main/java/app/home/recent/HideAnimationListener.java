/*
 * Listens to a HintPopup's exit animation; when the animation ends it clears the animation and
 * detaches the popup's content view from the popup's container.
 */
package app.home.recent;

import android.view.animation.Animation;
import kotlin.jvm.internal.Intrinsics;

public final class HideAnimationListener implements Animation.AnimationListener {
    public final HintPopup popup;

    public HideAnimationListener(HintPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        popup.getContentView().clearAnimation();
        // The parent check makes removal a no-op if the view is already detached or sits in some
        // other parent.
        if (Intrinsics.areEqual(popup.getContentView().getParent(), popup.container)) {
            HintPopup target = popup;
            target.container.removeView(target.getContentView());
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {}

    @Override
    public void onAnimationStart(Animation animation) {}
}
