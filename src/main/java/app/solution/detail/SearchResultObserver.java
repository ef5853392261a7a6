/*
 * Turns an image search history response into a SearchSubmission and hands it to the view model. A
 * response with no base response, no error object or a nonzero error code only sets the load state
 * to ERROR. Otherwise it sets SUCCESS, clears the view model's tabs, builds the submission from
 * the item search fields with null or default fallbacks, and then calls handleOcrSearch with the
 * stored bundle, followed by refreshTabs.
 */
package app.solution.detail;

import android.os.Bundle;

import app.search2.SearchSubmission;
import app.search.result2.LoadState;

import com.welsato.h.comm_base.proto.PB_Base$BaseError;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.library.proto.PB_Library$LoadImageSearchHistoryResp;
import com.welsato.h.model_item_search.proto.Model_ItemSearch$ItemSearch;
import com.welsato.h.model_item_search.proto.Model_ItemSearch$OCRResult;
import io.reactivex.functions.Consumer;

public final class SearchResultObserver<T> implements Consumer<PB_Library$LoadImageSearchHistoryResp> {
    public final SolutionDetailViewModel viewModel;
    public final Bundle bundle;

    public SearchResultObserver(SolutionDetailViewModel solutionDetailViewModel, Bundle bundle) {
        this.viewModel = solutionDetailViewModel;
        this.bundle = bundle;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(PB_Library$LoadImageSearchHistoryResp resp) {
        Long searchId;
        Model_ItemSearch$OCRResult ocrResult;
        PB_Base$BaseError baseError;
        String editDistanceInfo;
        PB_Base$BaseResp baseResp = resp.baseResp;
        // Success needs an error object that is present with code 0; a missing error object counts
        // as failure.
        if (baseResp == null || (baseError = baseResp.error) == null || baseError.code != 0) {
            this.viewModel.loadStateLive.setValue(LoadState.ERROR);
            return;
        }
        this.viewModel.loadStateLive.setValue(LoadState.SUCCESS);
        this.viewModel.tabs.clear();
        Model_ItemSearch$ItemSearch itemSearch = resp.itemSearch;
        // An ocrResult number that findByValue does not recognise, and so returns null for, falls
        // back to OCRResult_UNSPECIFIED, as does a missing itemSearch.
        if (itemSearch == null || (ocrResult = Model_ItemSearch$OCRResult.findByValue(itemSearch.ocrResult)) == null) {
            ocrResult = Model_ItemSearch$OCRResult.OCRResult_UNSPECIFIED;
        }
        if (itemSearch != null) {
            searchId = Long.valueOf(itemSearch.searchId);
        } else {
            searchId = null;
        }
        PB_Base$BaseResp baseResp2 = resp.baseResp;
        // A missing editDistanceInfo becomes an empty string, whereas searchId stays null when
        // itemSearch is absent.
        if (itemSearch == null || (editDistanceInfo = itemSearch.editDistanceInfo) == null) {
            editDistanceInfo = "";
        }
        // the last argument flags which parameters take their defaults
        SearchSubmission searchSubmission = new SearchSubmission(searchId, null, itemSearch != null ? itemSearch.image : null, itemSearch != null ? itemSearch.items : null, null, null, baseResp2 != null ? baseResp2.logId : null, itemSearch != null ? itemSearch.recommendBooks : null, editDistanceInfo, itemSearch != null ? itemSearch.ocrText : null, ocrResult, null, null, null, 0, 0, null, null, 260146);
        this.viewModel.handleOcrSearch(searchSubmission, this.bundle);
        this.viewModel.refreshTabs();
    }
}
