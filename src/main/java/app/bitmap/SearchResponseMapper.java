/*
 * Turns each SearchResult into a one-item Observable of SearchResponse. The result and its
 * fromCache flag are paired with the base response and formulas that the handler's repository
 * holds when apply runs.
 */
package app.bitmap;

import com.welsato.h.item.proto.PB_Item$SubmitItemSearchResp;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class SearchResponseMapper<T, R> implements Function {
    public final ItemSearchResponseHandler handler;

    public SearchResponseMapper(ItemSearchResponseHandler itemSearchResponseHandler, PB_Item$SubmitItemSearchResp resp) {
        this.handler = itemSearchResponseHandler;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        // The input must be a SearchResult, or the cast throws ClassCastException.
        SearchResult searchResult = (SearchResult) obj;
        ItemSearchRepository repository = this.handler.repository;
        // baseResp and formulas are read from the repository; only the result and fromCache come
        // from searchResult.
        return Observable.just(new SearchResponse(repository.baseResp, searchResult.response.result, repository.formulas, searchResult.fromCache));
    }
}
