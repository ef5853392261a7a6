/*
 * Rejects a page-search result whose status is 500 by throwing. A null result, or any other
 * status, passes silently.
 */
package app.bitmap;

import com.welsato.h.model_item_search.proto.Model_ItemSearch$PageSearchResult;

public final class PageSearchStatusChecker {
    public final void checkStatus(Model_ItemSearch$PageSearchResult result) throws Exception {
        if (result != null && result.status == 500) {
            throw new Exception("response return exception status");
        }
    }
}
