/*
 * Runnable that DialogButtonListener posts after a short delay to run the tapped option's callback
 * with the owning dialog and then, if the config asks for it, dismiss that dialog. The type picks
 * a branch, and both known branches do the same work on the listener held in owner.
 */
package app.ui.dialog3;

import kotlin.jvm.functions.Function1;

public final class DelayedDialogAction implements Runnable {
    /**
     * Branch selector: 0 is posted by the CHECK path of DialogButtonListener, 1 by the NORMAL
     * path.
     */
    public final int type;
    /**
     * Cast to DialogButtonListener for both known types, so any other object here makes run throw.
     */
    public final Object owner;

    public DelayedDialogAction(int type, Object owner) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void run() {
        Function1 shown;
        switch(this.type) {

            case 0:
                DialogButtonListener buttonListener = (DialogButtonListener) this.owner;
                shown = buttonListener.config.onDialogShown;
                if (shown != null) {
                    shown.invoke(buttonListener.ownerHolder);
                }
                // Dismissal comes after the callback, so the callback runs while the dialog has
                // not yet been dismissed.
                if (buttonListener.config.closeBeforeOnClick) {
                    buttonListener.ownerHolder.dismiss();
                }
                break;
            case 1:
                DialogButtonListener click = (DialogButtonListener) this.owner;
                shown = click.config.onDialogShown;
                if (shown != null) {
                    shown.invoke(click.ownerHolder);
                }
                if (click.config.closeBeforeOnClick) {
                    click.ownerHolder.dismiss();
                }
                break;
            default:
                throw null;
        }
    }
}
