/*
 * Handles a loaded image-search-history response. A missing base response, a missing error object
 * or a non-zero error code sets ERROR and stops. Otherwise it sets SUCCESS, clears the host's
 * buckets, builds a SearchSubmission from the item search fields, passes it with the stored bundle
 * to loadSearchResult, and then reports the item count to updateTabItems. A missing item search
 * makes each taken field null, except the OCR result and edit distance info, which get defaults.
 */
package app.search.result2;

import android.os.Bundle;

import app.search2.SearchSubmission;

import com.welsato.h.comm_base.proto.PB_Base$BaseError;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.library.proto.PB_Library$LoadImageSearchHistoryResp;
import com.welsato.h.model_item.proto.Model_Item$Item;
import com.welsato.h.model_item_search.proto.Model_ItemSearch$ItemSearch;
import com.welsato.h.model_item_search.proto.Model_ItemSearch$OCRResult;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class SearchHistoryResponseHandler<T> implements Consumer {
    public final SearchResultViewModel host;
    public final Bundle extras;

    @Override
    public void accept(Object obj) {
        PB_Library$LoadImageSearchHistoryResp resp = (PB_Library$LoadImageSearchHistoryResp) obj;
        PB_Base$BaseResp baseResp = resp.baseResp;
        PB_Base$BaseError baseError;
        // Success needs an error object with code 0; a response whose error field is null counts
        // as a failure.
        if (baseResp == null || (baseError = baseResp.error) == null || baseError.code != 0) {
            this.host.loadState.setValue(LoadState.ERROR);
            return;
        }
        this.host.loadState.setValue(LoadState.SUCCESS);
        // Buckets are cleared before the new result is loaded, so results from an earlier search
        // are not mixed in.
        this.host.buckets.clear();
        Model_ItemSearch$ItemSearch itemSearch = resp.itemSearch;
        Model_ItemSearch$OCRResult ocrResult;
        // An ocrResult value that findByValue does not recognise gives null and falls back to
        // OCRResult_UNSPECIFIED, as does a missing item search.
        if (itemSearch == null || (ocrResult = Model_ItemSearch$OCRResult.findByValue(itemSearch.ocrResult)) == null) {
            ocrResult = Model_ItemSearch$OCRResult.OCRResult_UNSPECIFIED;
        }
        // Boxed to Long so that a missing item search yields null rather than 0.
        Long searchId = itemSearch != null ? Long.valueOf(itemSearch.searchId) : null;
        String image = itemSearch != null ? itemSearch.image : null;
        List items = itemSearch != null ? itemSearch.items : null;
        PB_Base$BaseResp logBaseResp = resp.baseResp;
        // logId comes from the base response, not from the item search.
        String logId = logBaseResp != null ? logBaseResp.logId : null;
        List recommendBooks = itemSearch != null ? itemSearch.recommendBooks : null;
        String editDistanceInfo;
        if (itemSearch == null || (editDistanceInfo = itemSearch.editDistanceInfo) == null) {
            // Defaults to an empty string, not null, unlike the other text fields.
            editDistanceInfo = "";
        }
        String ocrText = itemSearch != null ? itemSearch.ocrText : null;
        // Positional arguments take the fields read above; the remaining slots get null or 0, and
        // the final int is passed as it stands.
        SearchSubmission submission = new SearchSubmission(searchId, null, image, items, null, null, logId, recommendBooks, editDistanceInfo, ocrText, ocrResult, null, null, null, 0, 0, null, null, 260146);
        this.host.loadSearchResult(submission, this.extras);
        // The count is read from the submission after loadSearchResult. Null items count as 0, so an
        // empty history reports 0.
        List<Model_Item$Item> resultItems = submission.items;
        int itemCount = resultItems != null ? resultItems.size() : 0;
        // Runs after loadSearchResult; for example, a submission with 5 items gives
        // updateTabItems(5).
        this.host.updateTabItems(itemCount);
    }

    public SearchHistoryResponseHandler(SearchResultViewModel searchResultViewModel, Bundle bundle) {
        this.host = searchResultViewModel;
        this.extras = bundle;
    }
}
