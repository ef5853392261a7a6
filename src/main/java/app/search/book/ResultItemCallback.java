/*
 * Relays visibility changes of a search result row to the row item's onSelected function, boxing
 * the flag as a Boolean on each call.
 */
package app.search.book;

import app.exposure.VisibilityCallback;
import com.fenrozo.business.search.item.SearchResultItem;

public final class ResultItemCallback implements VisibilityCallback {
    public final SearchResultItem resultItem;

    public ResultItemCallback(SearchResultItem resultItem) {
        this.resultItem = resultItem;
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        resultItem.getOnSelected().invoke(Boolean.valueOf(visible));
    }
}
