/*
 * Passes each visibility change of a video sub-item on to that item's onSelected function, boxing
 * the flag as a Boolean.
 */
package app.search.book;

import app.exposure.VisibilityCallback;
import com.fenrozo.business.search.item.SearchVideoSubViewItem;

public final class SearchVideoSubCallback implements VisibilityCallback {
    public final SearchVideoSubViewItem videoItem;

    public SearchVideoSubCallback(SearchVideoSubViewItem videoItem) {
        this.videoItem = videoItem;
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        videoItem.getOnSelected().invoke(Boolean.valueOf(visible));
    }
}
