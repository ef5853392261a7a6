/*
 * Finishes the fade-out started by fadeOutTips: when the animation ends, the faded view becomes
 * GONE and the tips' tipsVisible flag is cleared, so further fadeOutTips calls do nothing.
 */
package app.solve.guide.popup;

import android.animation.Animator;
import android.view.View;

public final class TipsHideListener implements Animator.AnimatorListener {
    public final View view;
    public final UgcEntryTips tips;
    public TipsHideListener(View view, UgcEntryTips tips) {
        this.view = view;
        this.tips = tips;
    }
    @Override
    public void onAnimationStart(Animator animator) {
    }
    @Override
    public void onAnimationEnd(Animator animator) {
        view.setVisibility(View.GONE);
        tips.tipsVisible = false;
    }
    @Override
    public void onAnimationCancel(Animator animator) {
    }
    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
