package app.main.business.home;

import android.view.View;

import app.home.recent.HintPopup;

/**
 * Shows the capture hint once its anchor view has been laid out, then stops listening.
 */
public final class HintLayoutListener implements View.OnLayoutChangeListener {
    public final HintPopup popup;

    public HintLayoutListener(HintPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        view.removeOnLayoutChangeListener(this);
        popup.show();
    }
}
