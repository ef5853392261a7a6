/*
 * Uploads one image through the TTImageUploader SDK and turns its callbacks into a stream of
 * ImageUploadResult values. observe() gets an upload authorization, from UploadAuthCache.auth or
 * from the network, and flatMaps it into an UploadSubscriber. That subscriber validates the
 * request, may compress the file, and then calls startUpload, whose StartUploadAction builds,
 * configures and starts an uploader; the uploader's listener emits progress, success or failure.
 * The task shares done, isRetrying, retryCount and the current uploader with these helpers: done
 * marks an upload in flight so that execute() acts as a cancel, and isRetrying with retryCount let
 * authorization error 10408 restart the upload at most once. releaseUploader detaches the listener
 * and hands the uploader to UploadCleanupTask.
 */
package app.imageupload;

import com.bytedance.common.utility.Logger;
import com.welsato.h.auth.proto.PB_Auth$AuthReq;
import com.welsato.h.service.proto.Pb_In_Service;
import com.fenrozo.commonbusiness.service.debug.IDebugService;
import com.fenrozo.commonbusiness.settings.ILegendCommonSettings;
import com.ss.ttuploader.TTImageInfo;
import com.ss.ttuploader.TTImageUploader;
import com.ss.ttuploader.TTImageUploaderListener;
import com.ss.ttuploader.UploadEventManager;

import app.config2.UploadSettings;
import app.base.BaseApplication;
import app.common.result.ExecutorHub;
import app.image.upload.ImageInfo;
import app.image.upload.ImageUploadRequest;
import app.image.upload.ImageUploadResult;
import app.image.upload.UploadError;
import app.image.upload.UploadStatus;
import app.image.upload.UploadTask;
import app.log.send.AppLogConfig;
import tracking.report.EventReporter;
import app.service.registry.ServiceRegistry;
import f.a.c.b.storage.StorageUtils;
import app.upload.monitor.UploadMonitor;
import app.sdk.thread.pool.executor.TaskExecutor;

import io.reactivex.Observable;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.io.FileAlreadyExistsException;
import kotlin.io.FileSystemException;
import kotlin.io.NoSuchFileException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.json.JSONArray;
import org.json.JSONException;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.LazyKt;
import kotlin.io.CloseableKt;
import kotlin.io.ByteStreamsKt;

public final class ImageUploadTask extends UploadTask<ImageUploadResult> {
    /**
     * Holds the reflective reference to the Kotlin property behind monitorLazy; getMonitor reads
     * it, but the monitor itself comes only from the lazy.
     */
    public static final KProperty[] properties;
    /**
     * True from a 10408 failure until UploadRetryAction checks it or releaseUploader runs. While
     * it is true, a completion notification (what 0) neither completes the emitter nor releases
     * the uploader.
     */
    public boolean isRetrying;
    public final ImageUploadRequest params;
    /**
     * Counts 10408 retries. The retry only happens while this is 0, so a second 10408 is reported
     * as a Network failure.
     */
    public int retryCount;
    /**
     * Built from MonitorFactory, so the UploadMonitor is created on the first getMonitor call and
     * then reused for the whole task.
     */
    public final Lazy monitorLazy;
    /**
     * Set by StartUploadAction after start() and read by execute() to release it on cancel;
     * releaseUploader does not clear it.
     */
    public TTImageUploader uploader;

    static {
        KProperty[] propertyArray = new KProperty[1];
        PropertyReference1Impl monitorProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ImageUploadTask.class), "mMonitor",
                "getMMonitor()Lcom/fenrozo/business/upload/monitor/UploadMonitor$ImageUploadMonitor;");
        Reflection.property1(monitorProperty);
        propertyArray[0] = monitorProperty;
        properties = propertyArray;
    }

    /**
     * Acts as a cancel. It only does something while done is set, which UploadSubscriber does once
     * validation passes. It clears done so that a second call does nothing, then releases the
     * uploader if one has been started.
     */
    @Override // app.image.upload.UploadTask
    public void execute() {
        if (this.done) {
            StringBuilder LogBuilder = com.outline.text.builder.LogBuilder.start("[upload] cancel upload ");
            LogBuilder.append(this.params.file);
            Logger.i("ImageUploadTask", LogBuilder.toString());
            this.done = false;
            TTImageUploader uploader = this.uploader;
            if (uploader != null) {
                releaseUploader(uploader);
            }
        }
    }

    /**
     * Drains the SDK's queued image events and sends each one as an "image_upload" app event. An
     * entry that can't be read as a JSON object is skipped through the JSONException catch, so the
     * remaining entries are still sent; a null array sends nothing. Called after completion,
     * before a retry restarts, and from UploadCleanupTask.
     */
    public final void reportImageEvents() {
        JSONArray events = UploadEventManager.instance.popAllImageEvents();
        Logger.d("ImageUploadTask", String.valueOf(events));
        if (events != null) {
            int length = events.length();
            for (int i = 0; i < length; i++) {
                try {
                    BaseApplication.Companion.getInstance();
                    AppLogConfig.onEvent("image_upload", events.getJSONObject(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The file actually handed to the uploader, together with its pixel size, which ends up in the
     * success ImageInfo. Width and height are 0 when the size could not be read.
     */
    public static final class ImageFile {
        public final File file;
        public final int height;
        public final int width;

        public ImageFile(File file, int width, int height) {
            this.file = file;
            this.width = width;
            this.height = height;
        }

        @Override
        public String toString() {
            StringBuilder builder = com.outline.text.builder.LogBuilder.start("ImageFile(file=");
            builder.append(this.file);
            builder.append(", width=");
            builder.append(this.width);
            builder.append(", height=");
            return com.outline.text.builder.LogBuilder.finish(builder, this.height, ")");
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof ImageFile) {
                    ImageFile imageFile = (ImageFile) obj;
                    if (Intrinsics.areEqual(this.file, imageFile.file) && this.width == imageFile.width && this.height == imageFile.height) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            File file = this.file;
            return ((((file != null ? file.hashCode() : 0) * 31) + Integer.hashCode(this.width)) * 31) + Integer.hashCode(this.height);
        }
    }

    /**
     * Returns the task's single UploadMonitor, which MonitorFactory creates on the first call. The
     * property reference from properties is fetched but plays no part in the value.
     */
    public final UploadMonitor getMonitor() {
        Lazy lazy = this.monitorLazy;
        KProperty property = properties[0];
        return (UploadMonitor) lazy.getValue();
    }

    /**
     * Records the start times, then takes the authorization from UploadAuthCache.auth when it is
     * non-empty and otherwise requests it over the network. The result is then turned into the
     * upload observable by ImageCompressSubscriber.
     */
    @Override // app.image.upload.UploadTask
    public Observable<ImageUploadResult> observe() {
        StringBuilder LogBuilder = com.outline.text.builder.LogBuilder.start("[upload] start upload image ");
        LogBuilder.append(this.params.file);
        Logger.i("ImageUploadTask", LogBuilder.toString());
        // UploadSubscriber sets startTime again when the upload observable is subscribed, so the
        // later value is the one that remains.
        getMonitor().startTime = System.currentTimeMillis();
        UploadMonitor monitor = getMonitor();
        long currentTimeMillis = System.currentTimeMillis();
        // tosKeyNeedUpdate records whether this upload had to fetch a new authorization over the
        // network.
        boolean authEmpty = UploadAuthCache.auth.length() == 0;
        monitor.tosKeyStartTime = currentTimeMillis;
        monitor.tosKeyNeedUpdate = authEmpty;
        Observable observable;
        if (UploadAuthCache.auth.length() > 0) {
            Logger.i("UploadManager", "[upload] getUploadAuthNotEmpty");
            observable = Observable.just(UploadAuthCache.auth);
        } else {
            Logger.i("UploadManager", "[upload] getUploadAuthNet");
            // onErrorReturn replaces a failed request with AuthErrorFallback's value, so the chain
            // continues instead of erroring. The request runs on the network scheduler, and
            // AuthResponseMapper turns the response into the authorization string.
            observable = Pb_In_Service.uploadAuthRxJava(new PB_Auth$AuthReq()).onErrorReturn(AuthErrorFallback.instance)
                    .subscribeOn(ExecutorHub.INSTANCE.getNetworkScheduler()).map(AuthResponseMapper.instance);
        }
        // Every result, including the listener's progress and failures, is delivered on the
        // Android main thread.
        return observable.flatMap(new ImageCompressSubscriber()).observeOn(AndroidSchedulers.mainThread());
    }

    /** Starts the upload once the authorization is known. */
    public final class ImageCompressSubscriber implements Function {
        /**
         * Gives UploadSubscriber access to the task's params, monitor and startUpload.
         */
        public final ImageUploadTask owner = ImageUploadTask.this;

        @Override // io.reactivex.functions.Function
        public Object apply(Object value) {
            String auth = (String) value;
            // Each authorization value yields a new UploadSubscriber, so validation, compression
            // and upload start only when the returned observable is subscribed.
            return Observable.create(new UploadSubscriber(this, auth));
        }
    }

    /**
     * Clearing isRetrying here makes a pending 10408 retry find false in configureUploaderCheck
     * and not restart. The listener is detached before cleanup so the closing uploader sends
     * nothing more to the emitter. Stopping, closing and event reporting then run as an
     * UploadCleanupTask through TaskExecutor.
     */
    public final void releaseUploader(TTImageUploader uploader) {
        StringBuilder LogBuilder = com.outline.text.builder.LogBuilder.start("[upload] upload end ");
        LogBuilder.append(this.params.file);
        Logger.i("ImageUploadTask", LogBuilder.toString());
        this.isRetrying = false;
        uploader.setListener(null);
        TaskExecutor.execute(new UploadCleanupTask(this, uploader));
    }

    /**
     * All limits come from UploadSettings. The authorization is read from UploadAuthCache.auth at
     * this point, not taken from the value given to UploadSubscriber, so a restarted upload sees
     * the current value.
     */
    public final void configureUploader(TTImageUploader uploader) {
        UploadSettings uploadSettings = f.b.w.a.b.e.a(ILegendCommonSettings.class).uploadSettings();
        uploader.setUserKey("YOUR_UPLOAD_USER_KEY");
        String authorization = "upload fail";
        // When the debug service's forceUploadFail() returns true, the literal "upload fail" is
        // sent in place of the cached authorization.
        if (!ServiceRegistry.getService(IDebugService.class).forceUploadFail()) {
            authorization = UploadAuthCache.auth;
        }
        uploader.setAuthorization(authorization);
        // setEnableHttps takes an int, so the boolean setting is mapped to 1 or 0.
        uploader.setEnableHttps(uploadSettings.getUploadEnableHttps() ? 1 : 0);
        uploader.setImageUploadDomain(uploadSettings.getUploadImageDomain());
        uploader.setMaxFailTime(uploadSettings.getUploadMaxFailTime());
        uploader.setTranTimeOutUnit(uploadSettings.getUploadTranTimeoutUnit());
        uploader.setSliceSize(uploadSettings.getUploadSliceSize());
        uploader.setSliceTimeout(uploadSettings.getUploadSliceTimeout());
        uploader.setSliceReTryCount(uploadSettings.getUploadSliceRetryCount());
        uploader.setFileRetryCount(uploadSettings.getUploadSliceFileRetryCount());
        uploader.setSocketNum(uploadSettings.getUploadSocketNum());
    }

    /**
     * Tells the 10408 retry whether to start again: true while the retry is still pending, and then
     * clears the flag so the new uploader's completion is handled as usual. False once the task was
     * released (cancelled), which clears the flag itself.
     */
    public final boolean configureUploaderCheck() {
        boolean retrying = this.isRetrying;
        this.isRetrying = false;
        return retrying;
    }

    /**
     * Logs both the requested file and the file actually sent, which differ when compression made
     * a temporary copy. It then hands a StartUploadAction to EventReporter.run. Called for the
     * first attempt from UploadSubscriber and again from UploadRetryAction.
     */
    public final void startUpload(ImageFile imageFile, ObservableEmitter<ImageUploadResult> emitter) {
        StringBuilder sb = com.outline.text.builder.LogBuilder.start("[upload] initUploaderAndStart");
        sb.append(this.params.file);
        sb.append(", path:");
        sb.append(imageFile.file.getAbsolutePath());
        Logger.i("ImageUploadTask", sb.toString());
        EventReporter.run(null, new StartUploadAction(imageFile, emitter), 1);
    }

    public ImageUploadTask(long sequence, ImageUploadRequest imageUploadRequest) {
        super(sequence);
        this.params = imageUploadRequest;
        this.monitorLazy = LazyKt.lazy(MonitorFactory.instance);
    }

    /**
     * Keeps the image and the emitter so that UploadRetryAction can restart with the same input
     * and keep emitting to the same subscriber.
     */
    public final class StartUploadAction extends Lambda<Unit> implements Function0<Unit> {
        public final ImageUploadTask owner = ImageUploadTask.this;
        public final ImageFile image;
        public final ObservableEmitter<ImageUploadResult> emitter;

        @Override // kotlin.jvm.functions.Function0
        public Unit invoke() {
            ImageUploadTask imageUploadTask = ImageUploadTask.this;
            // Each attempt gets a fresh uploader; a retry closes the previous one.
            TTImageUploader uploader = new TTImageUploader(0);
            // The listener is attached and the uploader configured before start(), so the uploader
            // starts with both. The retry action is bound to this uploader, so a retry closes the
            // one that failed.
            ImageUploadTask.this.setUploadListener(uploader, this.image, this.emitter, new UploadRetryAction(uploader, this));
            ImageUploadTask.this.configureUploader(uploader);
            uploader.setMediaDataReader(new FileMediaDataReader(this.image.file.getAbsolutePath()), 1);
            uploader.start();
            // Stored only after start(); execute() reads this field to cancel the upload.
            imageUploadTask.uploader = uploader;
            return Unit.INSTANCE;
        }

        public StartUploadAction(ImageFile image, ObservableEmitter<ImageUploadResult> emitter) {
            super(0);
            this.image = image;
            this.emitter = emitter;
        }
    }

    /**
     * Maps uploader notifications to results: what 0 is overall completion, 1 is progress, 3 is a
     * single image done and 4 is a single image failed; other codes are ignored. progressRef holds
     * the last progress value sent and belongs to this one uploader.
     */
    public final void setUploadListener(final TTImageUploader uploader, final ImageFile imageFile, final ObservableEmitter<ImageUploadResult> emitter, final Function0<Unit> retry) {
        final IntRef progressRef = new IntRef();
        progressRef.element = 0;
        uploader.setListener(new TTImageUploaderListener() {
            @Override // com.ss.ttuploader.TTImageUploaderListener
            public final void onNotify(int what, long parameter, TTImageInfo info) {
                if (what == 0) {
                    StringBuilder sb = com.outline.text.builder.LogBuilder.start("[upload] image upload complete, seqId: ");
                    sb.append(ImageUploadTask.this.sequence);
                    sb.append(", mIsRetrying:");
                    sb.append(ImageUploadTask.this.isRetrying);
                    Logger.i("ImageUploadTask", sb.toString());
                    // While a 10408 retry is pending, the old uploader's completion is ignored so
                    // the emitter stays open for the new attempt. Image events are reported in
                    // either case.
                    if (!ImageUploadTask.this.isRetrying) {
                        emitter.onComplete();
                        ImageUploadTask.this.releaseUploader(uploader);
                    }
                    ImageUploadTask.this.reportImageEvents();
                } else if (what != 1) {
                    boolean hasTosKey = true;
                    if (what == 3) {
                        com.outline.text.builder.LogBuilder.appendAndLog(com.outline.text.builder.LogBuilder.start("[upload] single image upload complete, seqId: "),
                                ImageUploadTask.this.sequence, "ImageUploadTask");
                        String mImageToskey = info != null ? info.mImageToskey : null;
                        // A null info, or a missing or empty tos key, counts as the TosKeyEmpty
                        // failure below.
                        if (mImageToskey == null || mImageToskey.length() == 0) {
                            hasTosKey = false;
                        }
                        if (hasTosKey) {
                            // Keeps a copy of the uploaded file under its tos key; a failed copy is ignored.
                            if (imageFile.file.exists()) {
                                // The copy's location is derived by StorageUtils from the tos key.
                                File target = StorageUtils.INSTANCE.getImageFile(mImageToskey);
                                try {
                                    File source = imageFile.file;
                                    if (!source.exists()) {
                                        throw new NoSuchFileException(source, null, "The source file doesn't exist.");
                                    }
                                    // An existing target is deleted first; if the delete fails,
                                    // the exception abandons the copy.
                                    if (target.exists() && !target.delete()) {
                                        throw new FileAlreadyExistsException(source, target,
                                                "Tried to overwrite the destination, but failed to delete it.");
                                    }
                                    // A directory source only gets its target directory created;
                                    // none of its contents are copied.
                                    if (source.isDirectory()) {
                                        if (!target.mkdirs()) {
                                            throw new FileSystemException(source, target, "Failed to create target directory.");
                                        }
                                    } else {
                                        File parentFile = target.getParentFile();
                                        if (parentFile != null) {
                                            parentFile.mkdirs();
                                        }
                                        FileInputStream input = new FileInputStream(source);
                                        try {
                                            FileOutputStream output = new FileOutputStream(target);
                                            try {
                                                ByteStreamsKt.copyTo(input, output, 8192);
                                            } catch (Throwable e) {
                                                // closeFinally closes the output and attaches any
                                                // close error to e as suppressed. Rethrowing e lets
                                                // the outer catch close the input as well.
                                                CloseableKt.closeFinally(output, e);
                                                throw e;
                                            }
                                            CloseableKt.closeFinally((Closeable) output, (Throwable) null);
                                        } catch (Throwable e) {
                                            CloseableKt.closeFinally(input, e);
                                            throw e;
                                        }
                                        CloseableKt.closeFinally((Closeable) input, (Throwable) null);
                                    }
                                } catch (Throwable ignored) {
                                }
                            }
                            // On success, the tos key and pixel size go into ImageInfo.
                            // compress_file holds the path of the file that was sent, which is the
                            // compressed copy when compression produced one.
                            ImageUploadResult imageUploadResult = new ImageUploadResult(ImageUploadTask.this.sequence);
                            imageUploadResult.status = UploadStatus.Success;
                            imageUploadResult.imageInfo = new ImageInfo(mImageToskey, imageFile.width, imageFile.height);
                            imageUploadResult.extras.put("compress_file", imageFile.file.getAbsolutePath());
                            emitter.onNext(imageUploadResult);
                            UploadMonitor monitor = ImageUploadTask.this.getMonitor();
                            monitor.endTime = System.currentTimeMillis();
                            monitor.reportSuccess();
                        } else {
                            ImageUploadResult imageUploadResult2 = new ImageUploadResult(ImageUploadTask.this.sequence);
                            imageUploadResult2.status = UploadStatus.Fail;
                            imageUploadResult2.error = UploadError.TosKeyEmpty;
                            emitter.onNext(imageUploadResult2);
                            UploadMonitor monitor2 = ImageUploadTask.this.getMonitor();
                            monitor2.errorCode = -1L;
                            monitor2.errorReason = "msgIsSingleImageComplete TosKey empty";
                            monitor2.reportFailure();
                        }
                        // Either single-image outcome, success or TosKeyEmpty, ends the attempt.
                        // Releasing detaches the listener, so no later completion reaches the
                        // emitter.
                        ImageUploadTask.this.releaseUploader(uploader);
                    } else if (what == 4) {
                        StringBuilder sb2 = com.outline.text.builder.LogBuilder.start("[upload] single image upload fail, seqId: ");
                        sb2.append(ImageUploadTask.this.sequence);
                        sb2.append(",  ");
                        sb2.append("errorCode:");
                        sb2.append(info != null ? Long.valueOf(info.mErrcode) : null);
                        sb2.append(", ");
                        sb2.append("retryCount: ");
                        sb2.append(ImageUploadTask.this.retryCount);
                        Logger.e("ImageUploadTask", sb2.toString());
                        // Error 10408: the authorization is dropped and fetched again, then the upload is retried once.
                        if (info != null && info.mErrcode == 10408L && ImageUploadTask.this.retryCount == 0) {
                            // Set before the request, so the old uploader's completion is ignored
                            // and UploadRetryAction later finds the flag true.
                            ImageUploadTask.this.isRetrying = true;
                            // Emptying the cache sends the branch below to the network. On the new
                            // uploader, configureUploader reads whatever authorization is cached
                            // at that moment.
                            UploadAuthCache.auth = "";
                            ImageUploadTask.this.retryCount++;
                            Observable observable;
                            if (UploadAuthCache.auth.length() > 0) {
                                Logger.i("UploadManager", "[upload] getUploadAuthNotEmpty");
                                observable = Observable.just(UploadAuthCache.auth);
                            } else {
                                Logger.i("UploadManager", "[upload] getUploadAuthNet");
                                observable = Pb_In_Service.uploadAuthRxJava(new PB_Auth$AuthReq()).onErrorReturn(AuthErrorFallback.instance)
                                        .subscribeOn(ExecutorHub.INSTANCE.getNetworkScheduler()).map(AuthResponseMapper.instance);
                            }
                            // The fetched value itself is not used here: retry.invoke() runs
                            // UploadRetryAction, whose new uploader reads UploadAuthCache.auth.
                            // Errors go to IgnoreErrorConsumer, and then no retry runs.
                            observable.subscribe(new Consumer() {
                                @Override // io.reactivex.functions.Consumer
                                public void accept(Object value) {
                                    String auth = (String) value;
                                    retry.invoke();
                                }
                            }, IgnoreErrorConsumer.instance);
                            // No failure result is emitted and the uploader is not released here;
                            // UploadRetryAction closes it when the retry starts.
                            return;
                        }
                        // Any other failure, including a second 10408 once retryCount is 1,
                        // becomes a Network failure. Its monitor code is the SDK error code, or -1
                        // when info is null.
                        ImageUploadResult imageUploadResult3 = new ImageUploadResult(ImageUploadTask.this.sequence);
                        imageUploadResult3.status = UploadStatus.Fail;
                        imageUploadResult3.error = UploadError.Network;
                        emitter.onNext(imageUploadResult3);
                        UploadMonitor monitor3 = ImageUploadTask.this.getMonitor();
                        monitor3.errorCode = info != null ? info.mErrcode : -1L;
                        monitor3.errorReason = "";
                        monitor3.reportFailure();
                        ImageUploadTask.this.releaseUploader(uploader);
                    }
                } else {
                    // The progress value is clamped to 0..99 and sent only when it rises. For
                    // notifications 30, 30, 25, 120, a result is emitted for 30, the repeat and
                    // the drop are skipped, and 120 becomes 99 and is emitted. A Progress result
                    // carries only the sequence and status.
                    int progress = (int) parameter;
                    if (99 <= progress) {
                        progress = 99;
                    }
                    if (progress <= 0) {
                        progress = 0;
                    }
                    if (progressRef.element != progress && progress > progressRef.element) {
                        progressRef.element = progress;
                        ImageUploadResult imageUploadResult4 = new ImageUploadResult(ImageUploadTask.this.sequence);
                        imageUploadResult4.status = UploadStatus.Progress;
                        emitter.onNext(imageUploadResult4);
                    }
                }
            }
        });
    }
}
