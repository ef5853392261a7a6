package core.module.business.share.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.fenrozo.business.share.dialog.ShareDialog;

/**
 * Finishes dismissing the share dialog when the panel's slide-out animation ends.
 */
public final class DismissAnimationListener extends AnimatorListenerAdapter {
    public final ShareDialog<?> dialog;

    public DismissAnimationListener(ShareDialog<?> dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        dialog.panel.animate().setListener(null);
        dialog.dismissDialog();
    }
}
