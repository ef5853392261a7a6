/*
 * Runnable that starts the ShareScreenshotDialog reveal: it shifts panelLayout down by its own
 * height and hides it, then calls slideIn and afterwards loadScreenshot. The height is read when
 * the task runs, so it reflects the panel's layout at that moment.
 */
package app.share.dialog;

import android.view.View;

import app.view.effect.ViewUtils;

import com.fenrozo.business.share.dialog.ShareScreenshotDialog;

public final class ScreenshotDialogRevealTask implements Runnable {
    public final ShareScreenshotDialog dialog;

    @Override
    public final void run() {
        dialog.panelLayout.setTranslationY((float) dialog.panelLayout.getHeight());
        ViewUtils.setVisibility(dialog.panelLayout, View.GONE);
        dialog.slideIn();
        dialog.loadScreenshot();
    }

    public ScreenshotDialogRevealTask(ShareScreenshotDialog dialog) {
        this.dialog = dialog;
    }
}
