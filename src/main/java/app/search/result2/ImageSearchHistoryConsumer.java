/*
 * Handles a loaded image-search history response for MultiQuestionSolutionDetailViewModel. A
 * response counts as a success only when its error code is 0. On success it posts SUCCESS to
 * loadState and clears questionHolders. It then maps the page-search fields into a
 * SearchSubmission and hands that, with the saved arguments, to applySearchResult. Every other
 * response, including one with no base response or no error object, posts ERROR instead.
 */
package app.search.result2;

import android.os.Bundle;

import com.welsato.h.comm_base.proto.PB_Base$BaseError;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.library.proto.PB_Library$LoadImageSearchHistoryResp;
import com.welsato.h.model_item_search.proto.Model_ItemSearch$ItemResult;
import com.welsato.h.model_item_search.proto.Model_ItemSearch$ItemSearch;
import com.welsato.h.model_item_search.proto.Model_ItemSearch$ItemSearchStatus;
import com.welsato.h.model_item_search.proto.Model_ItemSearch$OCRResult;
import com.welsato.h.model_item_search.proto.Model_ItemSearch$PageSearchResult;
import com.welsato.h.model_item_search.proto.Model_ItemSearch$SSImageSearchPage;

import app.search2.SearchSubmission;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class ImageSearchHistoryConsumer<T> implements Consumer<PB_Library$LoadImageSearchHistoryResp> {
    public final /* synthetic */ MultiQuestionSolutionDetailViewModel this$0;
    public final /* synthetic */ Bundle $arguments;

    public ImageSearchHistoryConsumer(MultiQuestionSolutionDetailViewModel viewModel, Bundle bundle) {
        this.this$0 = viewModel;
        this.$arguments = bundle;
    }

    @Override
    public final void accept(PB_Library$LoadImageSearchHistoryResp resp) {
        PB_Base$BaseResp baseResp = resp.baseResp;
        if (baseResp != null) {
            PB_Base$BaseError error = baseResp.error;
            // Code 0 is the only success value. A null baseResp, a null error or any non-zero code
            // falls through to the ERROR post at the end.
            if (error != null && error.code == 0) {
                // postValue is used rather than setValue because LiveData allows it from any
                // thread and delivers the value on the main thread.
                this.this$0.loadState.postValue(LoadState.SUCCESS);
                // The holders are emptied before the new submission is applied, so entries from an
                // earlier result are not kept alongside the new ones.
                this.this$0.questionHolders.clear();
                Model_ItemSearch$ItemSearch itemSearch = resp.itemSearch;
                Model_ItemSearch$OCRResult ocrResult;
                // Falls back to OCRResult_UNSPECIFIED when there is no itemSearch or findByValue
                // returns null for its value.
                if (itemSearch == null || (ocrResult = Model_ItemSearch$OCRResult.findByValue(itemSearch.ocrResult)) == null) {
                    ocrResult = Model_ItemSearch$OCRResult.OCRResult_UNSPECIFIED;
                }
                Model_ItemSearch$PageSearchResult pageSearch = resp.pageSearch;
                Model_ItemSearch$ItemSearchStatus status;
                if (pageSearch != null) {
                    int i = pageSearch.status;
                    // Maps the HTTP-style page status: 200 becomes COMPLETED, 404 becomes
                    // NO_ANSWER, and anything else, such as 500, becomes EXCEPTION.
                    status = i != 200 ? i != 404 ? Model_ItemSearch$ItemSearchStatus.EXCEPTION : Model_ItemSearch$ItemSearchStatus.NO_ANSWER : Model_ItemSearch$ItemSearchStatus.COMPLETED;
                    if (status == null) {
                        status = Model_ItemSearch$ItemSearchStatus.EXCEPTION;
                    }
                } else {
                    // A response without pageSearch is treated as a failed search, but it still
                    // reaches applySearchResult rather than the ERROR state.
                    status = Model_ItemSearch$ItemSearchStatus.EXCEPTION;
                }
                Long searchId = pageSearch != null ? Long.valueOf(pageSearch.searchId) : null;
                String image = pageSearch != null ? pageSearch.image : null;
                PB_Base$BaseResp baseResp1 = resp.baseResp;
                String logId = baseResp1 != null ? baseResp1.logId : null;
                List recommendBooks = pageSearch != null ? pageSearch.recommendBooks : null;
                String editDistanceInfo;
                // editDistanceInfo is the one page field given a non-null default. The other page
                // fields stay null when pageSearch is absent.
                if (pageSearch == null || (editDistanceInfo = pageSearch.editDistanceInfo) == null) {
                    editDistanceInfo = "";
                }
                String ocrText = pageSearch != null ? pageSearch.ocrText : null;
                Model_ItemSearch$SSImageSearchPage page;
                List<Model_ItemSearch$ItemResult> itemResult;
                // Item results are read only when both pageSearch and its page are present;
                // otherwise the submission carries null.
                if (pageSearch != null && (page = pageSearch.page) != null) {
                    itemResult = page.itemResult;
                } else {
                    itemResult = null;
                }
                SearchSubmission submission = new SearchSubmission(searchId, status, image, null, null, null, logId, recommendBooks,
                        editDistanceInfo, ocrText, ocrResult, null, null, null, 0, 0, null, itemResult, 129080);
                this.this$0.applySearchResult(submission, this.$arguments);
                // This return keeps the ERROR post below for responses that did not succeed.
                return;
            }
        }
        this.this$0.loadState.postValue(LoadState.ERROR);
    }
}
