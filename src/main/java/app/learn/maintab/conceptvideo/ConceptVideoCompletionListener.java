/*
 * Records an impression on the item on every visibility callback, whether the view became visible
 * or hidden.
 */
package app.learn.maintab.conceptvideo;

import app.exposure.VisibilityCallback;

import com.fenrozo.business.learn.maintab.viewitem.ConceptVideoInnerViewItem;

public final class ConceptVideoCompletionListener implements VisibilityCallback {
    public final ConceptVideoInnerViewItem item;

    public ConceptVideoCompletionListener(ConceptVideoInnerViewItem item) {
        this.item = item;
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        item.trackImpression();
    }
}
