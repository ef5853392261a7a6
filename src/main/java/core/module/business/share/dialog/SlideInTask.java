package core.module.business.share.dialog;

import com.fenrozo.business.share.dialog.ShareDialog;

/**
 * Posted to the share panel once it is laid out: moves the panel down by its own height and
 * slides it up into place.
 */
public final class SlideInTask implements Runnable {
    public final ShareDialog<?> dialog;

    public SlideInTask(ShareDialog<?> dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.panel.setTranslationY(dialog.panel.getHeight());
        dialog.slideIn();
    }
}
