package app.solve.guide.popup;

import android.animation.Animator;
import android.view.View;

/**
 * Starts showing the entry tips with the intro animation that bindTipsView runs; fadeOutTips acts
 * only once this has marked the tips visible.
 */
public final class TipsShowListener implements Animator.AnimatorListener {
    public final View view;
    public final UgcEntryTips tips;
    public TipsShowListener(View view, UgcEntryTips tips) {
        this.view = view;
        this.tips = tips;
    }
    @Override
    public void onAnimationStart(Animator animator) {
        view.setVisibility(View.VISIBLE);
        tips.tipsVisible = true;
    }
    @Override
    public void onAnimationEnd(Animator animator) {
    }
    @Override
    public void onAnimationCancel(Animator animator) {
    }
    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
