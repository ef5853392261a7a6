/*
 * Passes each visibility change from the exposure tracker straight to the view item's onSelected
 * callback, with the visible flag unchanged.
 */
package app.search.book.result;

import app.exposure.VisibilityCallback;

import com.fenrozo.business.search.book.SearchBookViewItem;

/**
 * 教材列表，教材露出处理
 */
public final class ItemExposureCallback implements VisibilityCallback {
    public final SearchBookViewItem viewItem;

    public ItemExposureCallback(SearchBookViewItem viewItem) {
        this.viewItem = viewItem;
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        this.viewItem.getOnSelected().invoke(visible);
    }
}
