/*
 * A view-model subclass holding an optional original bitmap that is also sent to the upload
 * service after the base step. The save stream runs on the IO scheduler and delivers the file on
 * the main thread. There an upload task starts, and its event stream passes through the filter,
 * the mappers and a dispose hook before the outcome reaches a CallbackConsumer. The save
 * subscription is kept in getDisposables(), while the later upload subscription is not.
 */
package app.search.upload;

import android.graphics.Bitmap;

import app.image.upload.ImageUploadRequest;
import app.image.upload.ImageUploadResult;
import app.image.upload.UploadTask;
import app.bitmap.ImageSaver;
import app.bitmap.OriginUploadCancelTask;
import app.bitmap.UploadErrorMapper;
import app.bitmap.UploadFinishedFilter;
import app.bitmap.UploadResultMapper;
import app.camera.tracking.BackPhotoUploadCallback;
import app.camera.tracking.CallbackConsumer;
import app.camera.tracking.IgnoringErrorConsumer;
import app.camera.tracking.SubmitMonitor;
import app.solve.submit.AiSolveViewModel;
import app.common.result.ExecutorHub;
import app.service.registry.ServiceRegistry;
import com.outline.text.builder.LogBuilder;
import tracking.report.EventReporter;
import tracking.page.TrackHandler;

import com.fenrozo.commonbusiness.service.upload.IUploadService;

import io.reactivex.Observable;

import java.io.File;
import java.lang.ref.WeakReference;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Once the submitted image URL is known, runs the base step, then saves the original bitmap to a
 * file and uploads it, reporting the outcome through BackPhotoUploadCallback.
 */
public final class ImageSubmitter extends AiSolveViewModel {
    /**
     * Set only by the constructor and never replaced.
     */
    public final Bitmap bitmap;

    @Override
    public void applyOriginImageUrl(final String str) {
        // The base step always runs; a null bitmap means only that happens.
        super.applyOriginImageUrl(str);
        final Bitmap bitmap2 = this.bitmap;
        if (bitmap2 != null) {
            // Compression format and quality come from getUploadConfig(); a save error goes to
            // IgnoringErrorConsumer, so no upload starts.
            Disposable disposable = new ImageSaver().saveBitmapAsync(bitmap2, getUploadConfig().getBitmapCompressFormat(), getUploadConfig().getBitmapCompressQuality()).subscribeOn(ExecutorHub.INSTANCE.getIoScheduler()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new Consumer() {
                        @Override
                        public void accept(Object obj) {
                            File value = (File) obj;
                            SubmitMonitor submitMonitor = ImageSubmitter.this.getSearchState();
                            WeakReference<TrackHandler> weakReference = submitMonitor.listenerRef;
                            // The callback receives the monitor's request id, the submitted URL,
                            // and the listener if the weak reference still holds one, otherwise
                            // null.
                            BackPhotoUploadCallback callback = new BackPhotoUploadCallback(
                                    submitMonitor.requestId, str, weakReference != null ? weakReference.get() : null);
                            // The upload service may return no task; each step below then passes
                            // null along instead of building a stream.
                            UploadTask<ImageUploadResult> startImageUploadTask = ServiceRegistry.getService(IUploadService.class)
                                    .startImageUploadTask(new ImageUploadRequest("submit_photo", value, false, null, null, 0, null, null, 252));
                            Observable apply = 
                                    startImageUploadTask != null ? startImageUploadTask.observe() : null;

                            // Order matters: UploadFinishedFilter, then UploadResultMapper, then
                            // OriginUploadCancelTask on dispose, with UploadErrorMapper taking
                            // over any error from the steps before it.
                            apply = apply != null ? apply.filter(UploadFinishedFilter.INSTANCE) : null;
                            apply = apply != null ? apply.flatMap(UploadResultMapper.INSTANCE) : null;
                            apply = apply != null ? apply.doOnDispose(new OriginUploadCancelTask(startImageUploadTask)) : null;
                            apply = apply != null ? apply.onErrorResumeNext(UploadErrorMapper.INSTANCE) : null;
                            // 任一环节为空时使用默认结果
                            if (apply == null) {
                                apply = LogBuilder.resultObservable(1, (Long) null, (Throwable) null);
                            }
                            // The Disposable returned here is not stored; errors that reach this
                            // subscriber go to IgnoringErrorConsumer.
                            EventReporter.wrapObservable(apply).subscribe(new CallbackConsumer(callback), IgnoringErrorConsumer.INSTANCE);
                        }
                    }, IgnoringErrorConsumer.INSTANCE);
            getDisposables().add(disposable);
        }
    }

    /**
     * Logs the cancel on the monitor, then clears getDisposables(), where applyOriginImageUrl
     * registered the save step.
     */
    public final void cancelPending() {
        getSearchState().logCancel();
        getDisposables().clear();
    }

    public ImageSubmitter(Bitmap bitmap2) {
        this.bitmap = bitmap2;
    }
}
