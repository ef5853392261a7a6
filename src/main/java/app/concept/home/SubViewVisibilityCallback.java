/*
 * Passes each visibility change of a chapter card to the card item's onCheckedChange callback;
 * ConceptHomeSubViewHolder registers it with its impression tracker on bind.
 */
package app.concept.home;

import com.fenrozo.business.learn.concept.viewitem.ConceptHomeSubViewItem;

import app.exposure.VisibilityCallback;

public final class SubViewVisibilityCallback implements VisibilityCallback {
    public final ConceptHomeSubViewItem item;

    public SubViewVisibilityCallback(ConceptHomeSubViewItem item) {
        this.item = item;
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        item.getOnCheckedChange().invoke(visible);
    }
}
