/*
 * Exposure callback for a hot-question item that passes each visibility change, as a boolean, to
 * the function the view item returns from getOnClick.
 */
package app.search.hot;

import app.exposure.VisibilityCallback;

import com.fenrozo.business.search.hot.TopQuestionViewItem;

public final class TopQuestionExposureCallback implements VisibilityCallback {
    public final TopQuestionViewItem viewItem;

    public TopQuestionExposureCallback(TopQuestionViewItem viewItem) {
        this.viewItem = viewItem;
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        this.viewItem.getOnClick().invoke(visible);
    }
}
