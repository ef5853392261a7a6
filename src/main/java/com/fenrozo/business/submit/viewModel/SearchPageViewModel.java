/*
 * Runs one page search from a bitmap and reports the result through searchResult.
 * uploadOptimizedBitmap clears the previous result, records timings on the SubmitMonitor from
 * getSearchState, and starts an upload. It then chains the upload stream into the page search. The
 * stream ends in handlePageSearchResult, which builds a SearchSubmission, or in handleSubmitError.
 * The subscription is added to getDisposables, and the upload stream cancels its task through
 * UploadCancelTask when disposed.
 */
package com.fenrozo.business.submit.viewModel;

import android.graphics.Bitmap;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.fenrozo.commonbusiness.service.upload.IOptimizeUploadService;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.item.proto.PB_Item$SubmitPageSearchResp;
import com.welsato.h.model_item_search.proto.Model_ItemSearch$ItemResult;
import com.welsato.h.model_item_search.proto.Model_ItemSearch$ItemSearchStatus;
import com.welsato.h.model_item_search.proto.Model_ItemSearch$OCRResult;
import com.welsato.h.model_item_search.proto.Model_ItemSearch$PageSearchResult;

import app.homework.solve.R;
import app.animation.SolveStep;
import app.bitmap.SearchException;
import app.bitmap.SubmitPageSearchTrigger;
import app.bitmap.UploadCancelTask;
import app.bitmap.UploadCompletionFilter;
import app.bitmap.UploadErrorMapper;
import app.bitmap.UploadSuccessMapper;
import app.camera.tracking.SubmitMonitor;
import app.config2.LegendSettingsKt;
import app.config2.SubmitSettings;
import app.image.upload.Compressor;
import app.image.upload.ImageUploadRequest;
import app.image.upload.ImageUploadResult;
import app.image.upload.UploadTask;
import app.keyboard.KeyedValue;
import app.search.submit.SubmitViewModel;
import app.search2.SearchSubmission;
import app.service.registry.ServiceRegistry;
import com.outline.text.builder.LogBuilder;
import tracking.report.EventReporter;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileDescriptor;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Submit flow of the page search used by the crop screen: the cropped bitmap is uploaded, the whole
 * page is searched, and searchResult gets one SearchSubmission whose multiItems hold the questions
 * found on the page (or a NamedValue with the error text).
 */
public final class SearchPageViewModel extends SubmitViewModel {
    /**
     * Holds a wrapper with null while a search runs, the submission after success, and a
     * NamedValue with the error text after failure.
     */
    public final MutableLiveData<KeyedValue<SearchSubmission>> searchResult = new MutableLiveData<>();

    /**
     * Clears searchResult, uploads the bitmap with the preheat token and the compression settings,
     * then submits the uploaded image key to the page search.
     */
    public final void uploadOptimizedBitmap(Bitmap bitmap) {
        // setValue is a LiveData call that must run on the main thread. Observers first see the
        // null wrapper, so the previous submission is gone before the new upload starts.
        this.searchResult.setValue(new KeyedValue.ValueOnlyWrapper(null));
        SubmitMonitor monitor = this.getSearchState();
        // Only the first call stamps cropEndTime; later calls on the same monitor keep the first
        // time.
        if (!monitor.isSubmitted) {
            monitor.isSubmitted = true;
            monitor.cropEndTime = System.currentTimeMillis();
        }
        monitor.logResize();
        this.recordBitmapSize(bitmap);
        monitor.markUploadStart(true);
        monitor.markTosUploadStart();
        SubmitSettings settings = LegendSettingsKt.getSubmitSettings();
        // Quality and format come from SubmitSettings. The preheat token goes along with the
        // request that carries the bitmap.
        UploadTask<ImageUploadResult> uploadTask = ServiceRegistry.getService(IOptimizeUploadService.class).startImageUploadTask(this.getPreheatToken(), new ImageUploadRequest("submit_photo_optimize", (File) null, false, (Compressor) null, (FileDescriptor) null, settings.getBitmapCompressQuality(), settings.getBitmapCompressFormat(), bitmap, 30));
        Observable observable;
        // Each step stops the chain if it returns null: filter to completed uploads, map success
        // to the image key, cancel the task on dispose, turn errors into the mapped stream. In
        // that case the stream from LogBuilder.observableOf is used instead.
        if (uploadTask == null || (observable = uploadTask.observe()) == null || (observable = observable.filter(UploadCompletionFilter.INSTANCE)) == null || (observable = observable.flatMap(UploadSuccessMapper.INSTANCE)) == null || (observable = observable.doOnDispose(new UploadCancelTask(uploadTask))) == null || (observable = observable.onErrorResumeNext(UploadErrorMapper.INSTANCE)) == null) {
            observable = LogBuilder.observableOf(1, (Long) null, (Throwable) null);
        }
        // Called by SubmitPageSearchTrigger with the uploaded image key before the page search. It
        // logs the upload as done and stores the key both as the image URL and as the origin image
        // URL.
        final class ImageKeyCallback extends Lambda implements Function1 {
            ImageKeyCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                String imageKey = (String) value;
                getSearchState().logUpload(true);
                setImageUrl(imageKey);
                applyOriginImageUrl(imageKey);
                return Unit.INSTANCE;
            }
        }
        // Success and failure both arrive through the schedulers set by
        // EventReporter.applySchedulers, and each ends in exactly one of the two handlers.
        Disposable disposable = EventReporter.applySchedulers(observable.flatMap(new SubmitPageSearchTrigger(new ImageKeyCallback()))).subscribe(new Consumer() {
            @Override
            public void accept(Object value) {
                handlePageSearchResult((PB_Item$SubmitPageSearchResp) value);
            }
        }, new Consumer() {
            @Override
            public void accept(Object value) {
                handleSubmitError((Throwable) value);
            }
        });
        // Disposing these disposables stops the search and, through UploadCancelTask, cancels an
        // upload still running.
        this.getDisposables().add(disposable);
    }

    /**
     * Builds the submission from a successful page search: status 200 is COMPLETED, 404 NO_ANSWER,
     * anything else EXCEPTION; the page's item results become multiItems.
     */
    public final void handlePageSearchResult(PB_Item$SubmitPageSearchResp resp) {
        Model_ItemSearch$PageSearchResult result = resp.result;
        Model_ItemSearch$ItemSearchStatus status = Model_ItemSearch$ItemSearchStatus.EXCEPTION;
        if (result != null && result.status == 200) {
            status = Model_ItemSearch$ItemSearchStatus.COMPLETED;
        } else if (result != null && result.status == 404) {
            status = Model_ItemSearch$ItemSearchStatus.NO_ANSWER;
        }
        // A missing result or an unknown OCR number both end as OCRResult_UNSPECIFIED.
        Model_ItemSearch$OCRResult ocrResult = result != null ? Model_ItemSearch$OCRResult.findByValue(result.ocrResult) : null;
        if (ocrResult == null) {
            ocrResult = Model_ItemSearch$OCRResult.OCRResult_UNSPECIFIED;
        }
        // When result is null, searchId, image, ocrText, recommendBooks and multiItems all stay
        // null, editDistanceInfo becomes "", and status stays EXCEPTION.
        Long searchId = result != null ? Long.valueOf(result.searchId) : null;
        PB_Base$BaseResp baseResp = resp.baseResp;
        String editDistanceInfo = result != null && result.editDistanceInfo != null ? result.editDistanceInfo : "";
        List<Model_ItemSearch$ItemResult> multiItems = result != null && result.page != null ? result.page.itemResult : null;
        SearchSubmission submission = new SearchSubmission(searchId, status, result != null ? result.image : null, null, null, null,
                baseResp != null ? baseResp.logId : null, result != null ? result.recommendBooks : null, editDistanceInfo,
                result != null ? result.ocrText : null, ocrResult, null, this.getSearchState().photoSource, null, 0, 0, null, multiItems, 124984);
        // The result is posted first, and reset and the success logs follow it.
        this.searchResult.setValue(new KeyedValue.DefaultKeyValue(submission));
        this.reset();
        SubmitMonitor monitor = this.getSearchState();
        monitor.logSubmitSuccess(false, false);
        monitor.logPhotoResultBack(searchId, submission, new long[0], (String) null, ocrResult);
        // The status recorded is the one mapped above: for example 500 maps to EXCEPTION.
        this.recordSearchStatus(status);
    }

    /**
     * Posts the a4b error text and logs the failure: an upload failure (code 1) as -1002 at
     * SaveAndUpload, any other as -1005 at Submit.
     */
    public final void handleSubmitError(Throwable t) {
        // The error text is posted before the monitor is filled in.
        this.searchResult.setValue(new KeyedValue.NamedValue(EventReporter.getString(R.string.a4b), null));
        // Only a SearchException with code 1 counts as an upload failure; any other exception, or
        // another code, is a submit failure.
        boolean uploadFailed = t instanceof SearchException && ((SearchException) t).code == 1;
        SubmitMonitor monitor = this.getSearchState();
        monitor.errorCode = uploadFailed ? -1002 : -1005;
        monitor.errorInfo = LogBuilder.buildMessage(t, new StringBuilder(uploadFailed ? "upload fail " : "submit fail: "));
        // The searchId is passed only when t is a SearchException; otherwise null is logged.
        monitor.logFail(uploadFailed ? SolveStep.SaveAndUpload : SolveStep.Submit, t instanceof SearchException ? ((SearchException) t).searchId : null);
    }

    /**
     * Callers get the read-only LiveData type, so only this view model posts values.
     */
    public final LiveData<KeyedValue<SearchSubmission>> getSearchResult() {
        return this.searchResult;
    }
}
