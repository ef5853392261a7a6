/*
 * Dismiss listener that runs the fragment's collapse animation whenever the popup window it is
 * attached to closes.
 */
package app.crop.ui;

import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final ImageSelectorFragment popup;

    public PopupDismissListener(ImageSelectorFragment popup) {
        this.popup = popup;
    }

    @Override
    public final void onDismiss() {
        this.popup.startCollapseAnimation();
    }
}
