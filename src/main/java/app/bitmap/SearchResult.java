/*
 * Pairs a load-search response with a flag: true when fetched after a push, false when obtained by
 * polling.
 */
package app.bitmap;

import com.welsato.h.item.proto.PB_Item$LoadItemSearchResp;

public final class SearchResult {
   public final PB_Item$LoadItemSearchResp response;
   public final boolean fromCache;

   public SearchResult(PB_Item$LoadItemSearchResp response, boolean fromCache) {
      this.response = response;
      this.fromCache = fromCache;
   }
}
