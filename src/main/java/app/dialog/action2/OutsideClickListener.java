/*
 * On click, dismisses the controller fragment only if its outsideCancelable option is true;
 * otherwise the click has no effect.
 */
package app.dialog.action2;

import android.view.View;

public final class OutsideClickListener implements View.OnClickListener {
    public final ActionDialogFragment controller;

    @Override
    public final void onClick(View v) {
        ActionDialogFragment dialogFragment = this.controller;
        if (dialogFragment.options.outsideCancelable) {
            dialogFragment.dismiss();
        }

    }

    public OutsideClickListener(ActionDialogFragment controller) {
        this.controller = controller;
    }
}
