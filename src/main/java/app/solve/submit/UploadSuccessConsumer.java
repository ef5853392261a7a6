/*
 * Logs a successful upload of the uncropped photo started by handleSearchResult. It reports the
 * returned URL, the time since startTime, the handwritten flag, and the search id and log id from
 * the stored response, using null for any that are missing.
 */
package app.solve.submit;

import com.bytedance.common.utility.Logger;
import com.welsato.h.model_item_search.proto.Model_ItemSearch$OCRResult;

import app.bitmap.SearchResponse;
import app.camera.tracking.SubmitMonitor;

import io.reactivex.functions.Consumer;

public final class UploadSuccessConsumer<T> implements Consumer {
    public final long startTime;
    public final boolean handwritten;
    public final AiSolveViewModel viewModel;
    public final SearchResponse response;

    @Override
    public void accept(Object value) {
        String url = (String) value;
        Logger.d("originUpload", "upload unropped image success");
        SubmitMonitor monitor = this.viewModel.getSearchState();
        // Uses the same start time the view model took just before starting the upload: for
        // example, a start at 2000 and a success at 2600 give 600.
        long uploadTime = System.currentTimeMillis() - this.startTime;
        monitor.logOriginImageUpload(url, uploadTime, this.response.itemSearch != null ? Long.valueOf(this.response.itemSearch.searchId) : null, this.handwritten, this.response.baseResp != null ? this.response.baseResp.logId : null);
    }

    public UploadSuccessConsumer(long startTime, boolean handwritten, AiSolveViewModel viewModel, Model_ItemSearch$OCRResult ocrResult, SearchResponse response) {
        this.startTime = startTime;
        this.handwritten = handwritten;
        this.viewModel = viewModel;
        this.response = response;
    }
}
