package app.util;

import com.bytedance.common.utility.Logger;
import com.welsato.h.model_item_search.proto.Model_ItemSearch$ItemSearch;

/**
 * Logs each item-search poll result (search id and status) as it comes back from the server.
 */
public final class ItemSearchLogger {
    private static final String TAG = "ItemSearch";

    private ItemSearchLogger() {
    }

    public static void reportSearchResult(Model_ItemSearch$ItemSearch result) {
        if (result == null) {
            Logger.i(TAG, "item search result: none");
            return;
        }
        Logger.i(TAG, "item search result: search_id=" + result.searchId + ", status=" + result.status);
    }
}
