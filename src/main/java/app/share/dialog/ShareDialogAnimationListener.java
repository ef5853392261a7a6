/*
 * Animator listener that completes closing a ShareDialog. When the animation ends it hides the
 * dialog's panel and then calls dismissDialog, so the dialog closes only after the animation.
 */
package app.share.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.view.effect.ViewUtils;

import com.fenrozo.business.share.dialog.ShareDialog;

public final class ShareDialogAnimationListener extends AnimatorListenerAdapter {
    public final ShareDialog dialog;

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        ViewUtils.setVisibility(dialog.panel, View.GONE);
        dialog.dismissDialog();
    }

    public ShareDialogAnimationListener(ShareDialog dialog) {
        super();
        this.dialog = dialog;
    }
}
