/*
 * Animator listener that finishes closing a ShareScreenshotDialog. When the animation ends it
 * hides the dialog's panelLayout and calls dismissWithoutAnimation, so the dialog goes away only
 * after the animation has played.
 */
package app.share.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.view.effect.ViewUtils;

import com.fenrozo.business.share.dialog.ShareScreenshotDialog;

public final class ScreenshotDialogAnimationListener extends AnimatorListenerAdapter {
    public final ShareScreenshotDialog dialog;

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        ViewUtils.setVisibility(dialog.panelLayout, View.GONE);
        dialog.dismissWithoutAnimation();
    }

    public ScreenshotDialogAnimationListener(ShareScreenshotDialog dialog) {
        super();
        this.dialog = dialog;
    }
}
