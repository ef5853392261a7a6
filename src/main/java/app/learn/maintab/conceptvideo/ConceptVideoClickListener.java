/*
 * Plays the item's concept video when the view is clicked; a null item makes the click do nothing.
 */
package app.learn.maintab.conceptvideo;

import android.view.View;

import com.fenrozo.business.learn.maintab.viewitem.ConceptVideoInnerViewItem;

public final class ConceptVideoClickListener implements View.OnClickListener {
    public final ConceptVideoInnerViewItem item;

    public ConceptVideoClickListener(ConceptVideoInnerViewItem item) {
        this.item = item;
    }

    @Override
    public final void onClick(View it) {
        ConceptVideoInnerViewItem item = this.item;
        if (item != null) {
            item.playVideo();
        }
    }
}
