/*
 * Logs the search result of each load response fetched after a push, through ItemSearchLogger,
 * before it is mapped to a SearchResult.
 */
package app.bitmap;

import com.welsato.h.item.proto.PB_Item$LoadItemSearchResp;

import app.util.ItemSearchLogger;

import io.reactivex.functions.Consumer;

public final class ResultConsumer<T> implements Consumer {
   public static final ResultConsumer INSTANCE = new ResultConsumer<>();

   @Override
   public void accept(Object o) throws Exception {
      ItemSearchLogger.reportSearchResult(((PB_Item$LoadItemSearchResp) o).result);
   }
}
