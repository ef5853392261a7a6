/*
 * Logs a failed upload of the uncropped photo that handleSearchResult starts after a search. It
 * reads the view model's shared SubmitMonitor and reports a null URL, the elapsed time since
 * startTime, the handwritten flag, and the search id and log id from the stored response when they
 * are present.
 */
package app.solve.submit;

import com.bytedance.common.utility.Logger;
import com.welsato.h.model_item_search.proto.Model_ItemSearch$OCRResult;

import app.bitmap.SearchResponse;
import app.camera.tracking.SubmitMonitor;

import io.reactivex.functions.Consumer;

public final class UploadErrorConsumer<T> implements Consumer {
    public final long startTime;
    public final boolean handwritten;
    public final AiSolveViewModel viewModel;
    public final SearchResponse response;

    @Override
    public void accept(Object value) {
        Throwable it = (Throwable) value;
        Logger.d("originUpload", "upload unropped image fail");
        SubmitMonitor monitor = this.viewModel.getSearchState();
        // Elapsed milliseconds: for example, a start at 1000 and a failure at 3500 give 2500.
        long uploadTime = System.currentTimeMillis() - this.startTime;
        monitor.logOriginImageUpload(null, uploadTime, this.response.itemSearch != null ? Long.valueOf(this.response.itemSearch.searchId) : null, this.handwritten, this.response.baseResp != null ? this.response.baseResp.logId : null);
    }

    public UploadErrorConsumer(long startTime, boolean handwritten, AiSolveViewModel viewModel, Model_ItemSearch$OCRResult ocrResult, SearchResponse response) {
        this.startTime = startTime;
        this.handwritten = handwritten;
        this.viewModel = viewModel;
        this.response = response;
    }
}
