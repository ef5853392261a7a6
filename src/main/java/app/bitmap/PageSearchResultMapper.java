/*
 * Maps a page-search response to an Observable and reports a photo_request_response tracking event
 * for it. The response passes through unchanged when result, baseResp and baseResp.error are
 * present and the error code is 0. Otherwise the Observable fails with a SearchException with code
 * 7. The event records the searchId, a success flag, the milliseconds elapsed since startTime, the
 * error message and the error code.
 */
package app.bitmap;

import com.welsato.h.comm_base.proto.PB_Base$BaseError;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.item.proto.PB_Item$SubmitPageSearchResp;
import com.welsato.h.model_item_search.proto.Model_ItemSearch$PageSearchResult;

import app.camera.tracking.SubmitMonitor;
import io.reactivex.Observable;
import tracking.page.TrackEvent;
import io.reactivex.functions.Function;

public final class PageSearchResultMapper<T, R> implements Function {
    public final long startTime;

    public PageSearchResultMapper(long startTime) {
        this.startTime = startTime;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        PB_Base$BaseResp baseResp;
        PB_Base$BaseError baseError;
        PB_Item$SubmitPageSearchResp resp = (PB_Item$SubmitPageSearchResp) obj;
        Model_ItemSearch$PageSearchResult result = resp.result;
        PB_Item$SubmitPageSearchResp successResp = null;
        if (!(result == null || (baseResp = resp.baseResp) == null || (baseError = baseResp.error) == null || baseError.code != 0)) {
            successResp = resp;
        }
        Observable observable = successResp != null ? Observable.just(successResp) : null;
        if (observable == null) {
            Model_ItemSearch$PageSearchResult failedResult = resp.result;
            // For example, a result whose error code is 5 yields SearchException(7, its searchId,
            // null); with no result, the id is null.
            observable = Observable.error(new SearchException(7, failedResult != null ? Long.valueOf(failedResult.searchId) : null, null));
        }
        SubmitMonitor monitor = SubmitMonitor.Companion.getMonitor();
        TrackEvent event = TrackEvent.create("photo_request_response");
        Model_ItemSearch$PageSearchResult eventResult = resp.result;
        String searchId = eventResult != null ? String.valueOf(eventResult.searchId) : null;
        // An absent result is sent as an empty search_id.
        if (searchId == null) {
            searchId = "";
        }
        event.putString("search_id", searchId);
        event.putInt("is_success", (resp.result == null || (baseResp = resp.baseResp) == null || (baseError = baseResp.error) == null || baseError.code != 0) ? 0 : 1);
        event.putLong("duration", System.currentTimeMillis() - this.startTime);
        PB_Base$BaseResp infoBaseResp = resp.baseResp;
        event.putString("error_info", (infoBaseResp == null || (baseError = infoBaseResp.error) == null) ? null : baseError.eMessage);
        PB_Base$BaseResp codeBaseResp = resp.baseResp;
        // Reports -1 when baseResp or its error is missing.
        event.putInt("error_code", (codeBaseResp == null || (baseError = codeBaseResp.error) == null) ? -1 : baseError.code);
        monitor.reportWithRequestId(event);
        return observable;
    }
}
