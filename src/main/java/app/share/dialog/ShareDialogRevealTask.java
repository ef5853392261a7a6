/*
 * Runnable that shifts the ShareDialog panel down by its own height, as measured when it runs,
 * hides it, and then calls slideIn.
 */
package app.share.dialog;

import android.view.View;

import app.view.effect.ViewUtils;

import com.fenrozo.business.share.dialog.ShareDialog;

public final class ShareDialogRevealTask implements Runnable {
    public final ShareDialog dialog;

    @Override
    public final void run() {
        dialog.panel.setTranslationY((float) dialog.panel.getHeight());
        ViewUtils.setVisibility(dialog.panel, View.GONE);
        dialog.slideIn();
    }

    public ShareDialogRevealTask(ShareDialog dialog) {
        this.dialog = dialog;
    }
}
