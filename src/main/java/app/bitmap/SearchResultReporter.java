/*
 * A Consumer that hands the result of each SubmitItemSearchResp to
 * ItemSearchLogger.reportSearchResult, through one shared static instance.
 */
package app.bitmap;

import com.welsato.h.item.proto.PB_Item$SubmitItemSearchResp;
import app.util.ItemSearchLogger;
import io.reactivex.functions.Consumer;

public final class SearchResultReporter<T> implements Consumer {
    public static final SearchResultReporter INSTANCE = new SearchResultReporter<>();

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) throws Exception {
        ItemSearchLogger.reportSearchResult(((PB_Item$SubmitItemSearchResp) obj).result);
    }
}
