/*
 * Runs two photo-solving flows and publishes their outcomes through two LiveData streams. The
 * formula flow goes submitBitmap, then the inherited uploadImage, then uploadPhoto: it uploads a
 * saved file, requests formulas for the uploaded image and posts the outcome to imageResult. The
 * search flow starts in uploadOptimizedBitmap: it uploads a compressed bitmap, runs an item search
 * and routes the response to handleSearchResult, or any error to handleSubmitError, through the
 * consumer classes, posting to searchResult. Each flow first clears its LiveData, calls
 * beginSubmit and records the bitmap size, then logs each stage to the SubmitMonitor from
 * getSearchState. The main subscriptions join the inherited disposables, while the follow-up
 * upload of the uncropped photo is held in the upload disposable so that a newer one can dispose
 * it.
 */
package app.solve.submit;

import android.graphics.Bitmap;

import androidx.lifecycle.LiveData;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_formula.proto.Model_Formula$FormulaData;
import com.welsato.h.model_item_search.proto.Model_ItemSearch$ItemSearch;
import com.welsato.h.model_item_search.proto.Model_ItemSearch$ItemSearchStatus;
import com.welsato.h.model_item_search.proto.Model_ItemSearch$OCRResult;
import com.welsato.h.model_tutor.proto.Model_Tutor$EnumAuthority;
import com.fenrozo.commonbusiness.service.upload.IOptimizeUploadService;
import com.fenrozo.commonbusiness.service.upload.IUploadService;

import app.homework.solve.R;
import app.config2.LegendSettingsKt;
import app.config2.SubmitSettings;
import app.search2.ImageSource;
import app.search2.SearchSubmission;
import app.image.upload.Compressor;
import app.image.upload.ImageUploadRequest;
import app.image.upload.ImageUploadResult;
import app.image.upload.UploadTask;
import app.keyboard.KeyedValue;
import app.animation.SolveStep;
import app.bitmap.OriginUploadCancelTask;
import app.bitmap.SearchException;
import app.bitmap.SearchResponse;
import app.bitmap.SolveFormulaTrigger;
import app.bitmap.SubmitItemSearchTrigger;
import app.bitmap.UploadCancelTask;
import app.bitmap.UploadCompletionFilter;
import app.bitmap.UploadErrorMapper;
import app.bitmap.UploadFinishedFilter;
import app.bitmap.UploadResultMapper;
import app.bitmap.UploadSuccessMapper;
import app.search.result.FormulaResult;
import app.search.submit.SubmitViewModel;
import app.camera.tracking.SubmitMonitor;
import app.service.registry.ServiceRegistry;
import com.outline.text.builder.LogBuilder;
import tracking.report.EventReporter;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileDescriptor;
import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.json.JSONException;

public class AiSolveViewModel extends SubmitViewModel {
    /**
     * Outcome of the item-search flow: a submission paired with the response's formulas on
     * success, or a named error value on failure. uploadOptimizedBitmap resets it to an empty
     * wrapper before each run.
     */
    public final MutableLiveData<KeyedValue<Pair<SearchSubmission, List<Model_Formula$FormulaData>>>> searchResult = new MutableLiveData<>();
    /**
     * Outcome of the formula flow: the formulas plus the local file path on success, or a named
     * error value. submitBitmap resets it to an empty wrapper before each run.
     */
    public final MutableLiveData<KeyedValue<FormulaResult>> imageResult = new MutableLiveData<>();

    /**
     * Called at the start of both flows, so repeated submissions share one monitor.
     */
    public final void beginSubmit() {
        SubmitMonitor submitMonitor = this.getSearchState();
        // The submitted flag and the crop end time are set only on the first call, so later
        // submissions keep the original timestamp.
        if (!submitMonitor.isSubmitted) {
            submitMonitor.isSubmitted = true;
            submitMonitor.cropEndTime = System.currentTimeMillis();
        }

        // Unlike the flag above, the resize is logged on every call.
        this.getSearchState().logResize();
    }

    /**
     * Second stage of the formula flow, reached from FileReadyCallback once submitBitmap has a
     * file.
     */
    public final void uploadPhoto(final File file) {
        this.getSearchState().markTosUploadStart();
        // Receives the uploaded image's URL and records it on the monitor and the view model
        // before the formula request uses it.
        final class ImageUrlCallback extends Lambda implements Function1 {
            @Override
            public Object invoke(Object value) {
                String imageUrl = (String) value;
                getSearchState().logUpload(true);
                setImageUrl(imageUrl);
                applyOriginImageUrl(imageUrl);
                return Unit.INSTANCE;
            }

            public ImageUrlCallback() {
                super(1);
            }
        }
        ImageUrlCallback callback = new ImageUrlCallback();
        IUploadService uploadService = ServiceRegistry.getService(IUploadService.class);
        // File-based request with no compressor, bitmap or compression settings, unlike the bitmap
        // request in uploadOptimizedBitmap.
        ImageUploadRequest request = new ImageUploadRequest("submit_photo", file, false, (Compressor) null, (FileDescriptor) null, 0, (String) null, (Bitmap) null, 252);
        UploadTask<ImageUploadResult> uploadTask = uploadService.startImageUploadTask(request);
        Observable observable;
        // The chain keeps only finished uploads, maps each to its result, cancels the task through
        // OriginUploadCancelTask when disposed, and turns errors into values through
        // UploadErrorMapper. If there is no task or observable, LogBuilder.observableOf supplies a
        // fallback observable instead.
        if (uploadTask == null || (observable = uploadTask.observe()) == null || (observable = observable.filter(UploadFinishedFilter.INSTANCE)) == null || (observable = observable.flatMap(UploadResultMapper.INSTANCE)) == null || (observable = observable.doOnDispose(new OriginUploadCancelTask(uploadTask))) == null || (observable = observable.onErrorResumeNext(UploadErrorMapper.INSTANCE)) == null) {
            observable = LogBuilder.observableOf(1, (Long) null, (Throwable) null);
        }

        // SolveFormulaTrigger receives each upload result together with the URL callback, and the
        // formula result arrives in the first consumer below on the schedulers set by
        // applySchedulers.
        Disposable disposable = EventReporter.applySchedulers(observable.flatMap(new SolveFormulaTrigger(callback))).subscribe(new Consumer() {
            @Override
            public void accept(Object value) throws JSONException {
                app.bitmap.FormulaResult formulaResult = (app.bitmap.FormulaResult) value;
                List formulas = formulaResult.formulas;
                String imageUrl = null;
                // A null list posts the generic error string, but the success logging below still
                // runs in both cases.
                if (formulas != null) {
                    imageResult.setValue(new KeyedValue.DefaultKeyValue(new FormulaResult(formulas, file.getAbsolutePath())));
                } else {
                    imageResult.setValue(new KeyedValue.NamedValue(EventReporter.getString(R.string.a4b), null));
                }
                getSearchState().logSearchSuccess((Long) null);
                getSearchState().logSubmitSuccess(false, true);
                List<Model_Formula$FormulaData> list = formulaResult.formulas;
                int size = 0;
                if (list != null) {
                    size = list.size();
                }
                // only the first formula is reported
                long[] formulaIds = new long[size > 1 ? 1 : size];
                List<Model_Formula$FormulaData> listOfFormulaData = formulaResult.formulas;
                if (listOfFormulaData != null) {
                    // An empty list is treated like null, so get(0) is never called on an empty
                    // list and the zero-length array is left untouched.
                    if (listOfFormulaData.isEmpty()) {
                        listOfFormulaData = null;
                    }
                    if (listOfFormulaData != null) {
                        Model_Formula$FormulaData formulaData = listOfFormulaData.get(0);
                        // If the first element is null, the length-1 array keeps its default id 0
                        // and the image URL stays null.
                        if (formulaData != null) {
                            formulaIds[0] = formulaData.formulaID;
                            imageUrl = formulaData.image;
                        }
                    }
                }
                getSearchState().logPhotoResultBack(null, null, formulaIds, imageUrl, Model_ItemSearch$OCRResult.OCRResult_UNSPECIFIED);
            }
        }, new Consumer() {
            @Override
            public void accept(Object value) {
                // Any error in the upload or formula chain lands here: the failure is posted,
                // state is reset, and the error is logged under code -1006.
                Throwable error = (Throwable) value;
                imageResult.setValue(new KeyedValue.NamedValue(EventReporter.getString(R.string.a4b), null));
                reset();
                getSearchState().logNetworkFail();
                StringBuilder failMessage = new StringBuilder();
                failMessage.append("aisolve submit fail: ");
                failMessage.append(error.getMessage());
                // The same -1006 code is both logged as a search error and stored on the monitor
                // before logFail records the Submit step.
                getSearchState().logSearchError(-1006, failMessage.toString());
                SubmitMonitor monitor = getSearchState();
                monitor.errorCode = -1006;
                StringBuilder messagePrefix = new StringBuilder();
                messagePrefix.append("aisolve submit fail: ");
                monitor.errorInfo = LogBuilder.buildMessage(error, messagePrefix);
                monitor.logFail(SolveStep.Submit, (Long) null);
            }
        });
        // Adding the subscription to the inherited collection ties its lifetime to the view
        // model's other subscriptions.
        this.getDisposables().add(disposable);
    }

    /**
     * Error sink for the search flow, reached through ErrorConsumer. It maps the error to a
     * monitor code, a failed step and a message.
     */
    public final void handleSubmitError(Throwable t) {
        // The failure is posted first, whatever the error type, so observers always see an error
        // value.
        this.searchResult.setValue(new KeyedValue.NamedValue(EventReporter.getString(R.string.a4b), null));
        String errorMsg;
        SolveStep step = SolveStep.Submit;
        // Defaults used for non-SearchException errors and for unknown SearchException codes: code
        // -1, step Submit, no search id.
        int code = -1;
        Long searchId = null;
        if (t instanceof SearchException) {
            SearchException ex = (SearchException) t;
            // Example: a SearchException with code 4 yields errorCode -1004, step Exceed and the
            // message "submit exceed time", and also logs a network failure. Codes 3 and 5 differ
            // only in their fixed message.
            switch (ex.code) {
                case 1: {
                    code = -1002;
                    step = SolveStep.SaveAndUpload;
                    StringBuilder messagePrefix = new StringBuilder();
                    messagePrefix.append("upload fail ");
                    errorMsg = LogBuilder.buildMessage(t, messagePrefix);
                    break;
                }
                case 2: {
                    code = -1005;
                    step = SolveStep.Submit;
                    StringBuilder messagePrefix = new StringBuilder();
                    messagePrefix.append("submit fail: ");
                    errorMsg = LogBuilder.buildMessage(t, messagePrefix);
                    this.getSearchState().logNetworkFail();
                    break;
                }
                case 3:
                    code = -1005;
                    step = SolveStep.Load;
                    errorMsg = "submit fail: fetch from Svr Exception:false";
                    break;
                case 4:
                    code = -1004;
                    step = SolveStep.Exceed;
                    this.getSearchState().logNetworkFail();
                    errorMsg = "submit exceed time";
                    break;
                case 5:
                    code = -1005;
                    step = SolveStep.Load;
                    errorMsg = "submit fail: fetch from Svr Exception:true";
                    break;
                // An unknown code keeps code -1 and step Submit but still takes the search id
                // below.
                default: {
                    StringBuilder messagePrefix = new StringBuilder();
                    messagePrefix.append("submit fail: ");
                    errorMsg = LogBuilder.buildMessage(t, messagePrefix);
                }
            }
            // Every SearchException passes its search id to logFail; other errors pass null.
            searchId = ex.searchId;
        } else {
            StringBuilder messagePrefix = new StringBuilder();
            messagePrefix.append("submit fail: ");
            errorMsg = LogBuilder.buildMessage(t, messagePrefix);
        }

        SubmitMonitor monitor = this.getSearchState();
        monitor.errorCode = code;
        monitor.errorInfo = errorMsg;
        monitor.logFail(step, searchId);
    }

    /**
     * Entry point of the search flow. It uploads the in-memory bitmap through the optimized
     * service and then submits an item search.
     */
    public final void uploadOptimizedBitmap(Bitmap bitmap) {
        // Clears the previous outcome before any work starts.
        this.searchResult.setValue(new KeyedValue.ValueOnlyWrapper(null));
        this.beginSubmit();
        this.recordBitmapSize(bitmap);
        this.getSearchState().markUploadStart(true);
        this.getSearchState().markTosUploadStart();
        // The preheat token is passed to the optimized upload service together with the request.
        long token = this.getPreheatToken();
        UploadSuccessCallback callback = new UploadSuccessCallback(this);
        // Compression quality and format come from the submit settings, not from constants in this
        // class.
        SubmitSettings settings = LegendSettingsKt.getSubmitSettings();
        int quality = settings.getBitmapCompressQuality();
        String format = settings.getBitmapCompressFormat();
        // Bitmap-based request with no file, in contrast to the file requests used for the
        // original photo.
        UploadTask<ImageUploadResult> uploadTask = ServiceRegistry.getService(IOptimizeUploadService.class).startImageUploadTask(token, new ImageUploadRequest("submit_photo_optimize", (File) null, false, (Compressor) null, (FileDescriptor) null, quality, format, bitmap, 30));
        Observable observable;
        // Same shape as the chain in uploadPhoto, but with the completion filter, success mapper
        // and cancel task for the optimized upload. The fallback applies when there is no task or
        // observable.
        if (uploadTask == null || (observable = uploadTask.observe()) == null || (observable = observable.filter(UploadCompletionFilter.INSTANCE)) == null || (observable = observable.flatMap(UploadSuccessMapper.INSTANCE)) == null || (observable = observable.doOnDispose(new UploadCancelTask(uploadTask))) == null || (observable = observable.onErrorResumeNext(UploadErrorMapper.INSTANCE)) == null) {
            observable = LogBuilder.observableOf(1, (Long) null, (Throwable) null);
        }

        // The item search is triggered with UploadSuccessCallback, which records the image URL.
        // Responses go to handleSearchResult and errors to handleSubmitError.
        Disposable disposable = EventReporter.applySchedulers(observable.flatMap(new SubmitItemSearchTrigger(callback))).subscribe(new SearchResultConsumer(this), new ErrorConsumer(this));
        this.getDisposables().add(disposable);
    }

    /**
     * Turns a search response into a SearchSubmission, posts it with the formulas, logs the result
     * and, when an uncropped file exists, starts a background upload of it.
     */
    public final void handleSearchResult(File file, SearchResponse response) throws JSONException {
        Model_ItemSearch$ItemSearchStatus searchStatus = Model_ItemSearch$ItemSearchStatus.EXCEPTION;
        Model_Tutor$EnumAuthority authority = Model_Tutor$EnumAuthority.EnumAuthority_UNSPECIFIED;
        Model_ItemSearch$ItemSearch itemSearch;
        // HTTP-like status: 200 becomes COMPLETED, 404 becomes NO_ANSWER, and any other value, or
        // a missing itemSearch, leaves EXCEPTION.
        if ((itemSearch = response.itemSearch) != null) {
            switch (itemSearch.status) {
                case 200:
                    searchStatus = Model_ItemSearch$ItemSearchStatus.COMPLETED;
                    break;
                case 404:
                    searchStatus = Model_ItemSearch$ItemSearchStatus.NO_ANSWER;
                    break;
            }

            if (searchStatus == null) {
                searchStatus = Model_ItemSearch$ItemSearchStatus.EXCEPTION;
            }
        }

        // Example: code 20 gives EnumAuthority_NO_COUNT and an unlisted code such as 7 gives
        // UNRECOGNIZED. A missing itemSearch leaves UNSPECIFIED.
        if ((itemSearch = response.itemSearch) != null) {
            switch (itemSearch.code) {
                case 1:
                    authority = Model_Tutor$EnumAuthority.EnumAuthority_SUCCESS;
                    break;
                case 10:
                    authority = Model_Tutor$EnumAuthority.EnumAuthority_NOT_LOGIN;
                    break;
                case 20:
                    authority = Model_Tutor$EnumAuthority.EnumAuthority_NO_COUNT;
                    break;
                case 30:
                    authority = Model_Tutor$EnumAuthority.EnumAuthority_OUT_TIME;
                    break;
                case 40:
                    authority = Model_Tutor$EnumAuthority.EnumAuthority_HAVE_QUESTION;
                    break;
                case 50:
                    authority = Model_Tutor$EnumAuthority.EnumAuthority_IS_TEACHER;
                    break;
                default:
                    authority = Model_Tutor$EnumAuthority.UNRECOGNIZED;
                    break;
            }

            if (authority == null) {
                authority = Model_Tutor$EnumAuthority.EnumAuthority_UNSPECIFIED;
            }
        }

        // Because searchStatus changes only when itemSearch is present, this branch runs exactly
        // when itemSearch is null, and the else branch always has a response body.
        if (searchStatus == Model_ItemSearch$ItemSearchStatus.EXCEPTION && response.itemSearch == null) {
            String errorMessage = EventReporter.getString(R.string.a4b);
            this.searchResult.setValue(new KeyedValue.NamedValue(errorMessage, (String) null));
        } else {
            if (response.itemSearch == null) {
                searchStatus = Model_ItemSearch$ItemSearchStatus.NO_ANSWER;
            }

            Model_ItemSearch$ItemSearch search = response.itemSearch;
            Model_ItemSearch$OCRResult ocrResult;
            // An OCR value that findByValue cannot map falls back to OCRResult_UNSPECIFIED.
            if (search == null || (ocrResult = Model_ItemSearch$OCRResult.findByValue(search.ocrResult)) == null) {
                ocrResult = Model_ItemSearch$OCRResult.OCRResult_UNSPECIFIED;
            }

            search = response.itemSearch;
            Long searchId;
            if (search != null) {
                searchId = search.searchId;
            } else {
                searchId = null;
            }

            search = response.itemSearch;
            String imageUrl;
            if (search != null) {
                imageUrl = search.image;
            } else {
                imageUrl = null;
            }

            search = response.itemSearch;
            List items;
            if (search != null) {
                items = search.items;
            } else {
                items = null;
            }

            String filePath;
            if (file != null) {
                filePath = file.getAbsolutePath();
            } else {
                filePath = null;
            }

            PB_Base$BaseResp baseResp = response.baseResp;
            String logId;
            if (baseResp != null) {
                logId = baseResp.logId;
            } else {
                logId = null;
            }

            search = response.itemSearch;
            List recommendBooks;
            if (search != null) {
                recommendBooks = search.recommendBooks;
            } else {
                recommendBooks = null;
            }

            search = response.itemSearch;
            String editDistance;
            String editDistanceInfo;
            // A missing edit-distance string becomes an empty string rather than null in the
            // submission.
            if (search != null && (editDistance = search.editDistanceInfo) != null) {
                editDistanceInfo = editDistance;
            } else {
                editDistanceInfo = "";
            }

            search = response.itemSearch;
            String ocrText;
            if (search != null) {
                ocrText = search.ocrText;
            } else {
                ocrText = null;
            }

            // The photo source recorded on the monitor earlier is carried into the submission.
            ImageSource source = this.getSearchState().photoSource;

            // When called from SearchResultConsumer, file is null, so the submission has no local
            // file path.
            SearchSubmission submission = new SearchSubmission(searchId,
                    searchStatus, imageUrl, items,
                    filePath, null, logId, recommendBooks,
                    editDistanceInfo, ocrText, ocrResult,
                    null, source, authority, 0, 0,
                    null, null, 247840);
            Pair<SearchSubmission, List<Model_Formula$FormulaData>> pair = new Pair<>(submission, response.formulas);
            this.searchResult.setValue(new KeyedValue.DefaultKeyValue(pair));
            // Shared state is reset only after the result has been posted.
            this.reset();
            this.getSearchState().logSubmitSuccess(response.fromCache, false);
            List formulas = response.formulas;
            // Every formula id is copied in order: 3 formulas give ids at indexes 0 to 2, and a
            // null list gives an empty array.
            long[] formulaIds = new long[formulas != null ? formulas.size() : 0];
            List formulaList = formulas;
            if (formulas != null) {
                for (int index = 0, size = formulas.size(); index < size; ++index) {
                    formulaIds[index] = ((Model_Formula$FormulaData) formulaList.get(index)).formulaID;
                }
            }

            SubmitMonitor monitor = this.getSearchState();
            Model_ItemSearch$ItemSearch resultSearch = response.itemSearch;
            Long resultSearchId;
            if (resultSearch != null) {
                resultSearchId = resultSearch.searchId;
            } else {
                resultSearchId = null;
            }

            // The image URL argument is null here; the submission already carries it.
            monitor.logPhotoResultBack(resultSearchId, submission, formulaIds, (String) null, ocrResult);
            this.recordSearchStatus(searchStatus);
            // The uncropped upload is a side task: its outcome is only logged, and the
            // searchResult value above is already posted.
            File uncroppedFile = this.getUncroppedFile();
            if (uncroppedFile != null) {
                long startTime = System.currentTimeMillis();
                boolean handwritten;
                // Stored for the log consumers, which report whether the OCR marked the photo as
                // handwritten.
                if (ocrResult == Model_ItemSearch$OCRResult.OCRResult_HAND_WRITTEN) {
                    handwritten = true;
                } else {
                    handwritten = false;
                }

                // Disposing any earlier origin upload keeps at most one in flight, because the
                // setter below replaces the stored disposable.
                Disposable it = this.getUploadDisposable();
                if (it != null) {
                    it.dispose();
                }

                ImageUploadRequest request = new ImageUploadRequest("submit_photo", uncroppedFile, false, (Compressor) null, (FileDescriptor) null, 0, (String) null, (Bitmap) null, 252);
                UploadTask<ImageUploadResult> uploadTask = ServiceRegistry.getService(IUploadService.class).startImageUploadTask(request);
                Observable observable;
                if (uploadTask == null || (observable = uploadTask.observe()) == null || (observable = observable.filter(UploadFinishedFilter.INSTANCE)) == null || (observable = observable.flatMap(UploadResultMapper.INSTANCE)) == null || (observable = observable.doOnDispose(new OriginUploadCancelTask(uploadTask))) == null || (observable = observable.onErrorResumeNext(UploadErrorMapper.INSTANCE)) == null) {
                    observable = LogBuilder.observableOf(1, (Long) null, (Throwable) null);
                }

                // This subscription is kept through setUploadDisposable, not the shared
                // disposables, and the consumers log the URL or failure with the elapsed time
                // since startTime.
                this.setUploadDisposable(EventReporter.applySchedulers(observable).subscribe(new UploadSuccessConsumer(startTime, handwritten, this, ocrResult,
                        response), new UploadErrorConsumer(startTime, handwritten, this, ocrResult,
                        response)));
            }
        }
    }

    /**
     * Entry point of the formula flow: the inherited uploadImage receives the bitmap and two
     * callbacks that continue or fail the flow.
     */
    public final void submitBitmap(Bitmap bitmap) {
        this.imageResult.setValue(new KeyedValue.ValueOnlyWrapper(null));
        this.beginSubmit();
        this.recordBitmapSize(bitmap);
        // On a file from uploadImage, the flow continues with uploadPhoto for that file.
        final class FileReadyCallback extends Lambda implements Function1 {
            @Override
            public Object invoke(Object value) {
                File file = (File) value;
                uploadPhoto(file);
                return Unit.INSTANCE;
            }

            public FileReadyCallback() {
                super(1);
            }
        }
        // On a file error, a named error from a different string resource than the upload failures
        // is posted, and the flow stops without further logging.
        final class FileErrorCallback extends Lambda implements Function1 {
            @Override
            public Object invoke(Object value) {
                Throwable throwable = (Throwable) value;
                imageResult.setValue(new KeyedValue.NamedValue(EventReporter.getString(R.string.a4g), null));
                return Unit.INSTANCE;
            }

            public FileErrorCallback() {
                super(1);
            }
        }
        FileReadyCallback optimizeCallback = new FileReadyCallback();
        FileErrorCallback takePhotoCallback = new FileErrorCallback();
        this.uploadImage(bitmap, optimizeCallback, takePhotoCallback);
    }

    /**
     * Read-only view of imageResult for observers.
     */
    public final LiveData<KeyedValue<FormulaResult>> getImageResult() {
        return this.imageResult;
    }

    public final LiveData<KeyedValue<Pair<SearchSubmission, List<Model_Formula$FormulaData>>>> getSearchResult() {
        return this.searchResult;
    }
}
