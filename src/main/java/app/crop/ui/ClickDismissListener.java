/*
 * Click listener that dismisses the AlbumPopupWindow it was built with, whichever view was
 * clicked.
 */
package app.crop.ui;

import android.view.View;

public final class ClickDismissListener implements View.OnClickListener {
    public final AlbumPopupWindow dialog;

    public ClickDismissListener(AlbumPopupWindow dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        this.dialog.dismiss();
    }
}
