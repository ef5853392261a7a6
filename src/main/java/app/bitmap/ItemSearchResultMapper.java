/*
 * Wraps a load response fetched after a push notification into a SearchResult with the flag true;
 * the polling route uses false instead.
 */
package app.bitmap;

import com.welsato.h.item.proto.PB_Item$LoadItemSearchResp;

import io.reactivex.functions.Function;

public final class ItemSearchResultMapper<T, R> implements Function {
   public static final ItemSearchResultMapper INSTANCE = new ItemSearchResultMapper<>();

   @Override
   public Object apply(Object o) {
      PB_Item$LoadItemSearchResp resp = (PB_Item$LoadItemSearchResp) o;
      return new SearchResult(resp, true);
   }
}
