/*
 * Represents one image upload with its own uploader, buffer reader and lazily created monitor.
 * observe builds the pipeline: it fails at once if no uploader exists; otherwise it applies the
 * settings if needed, gets an authorization from the shared cache or the network, and flatMaps
 * into compression and upload. stopAndReport stops and closes the uploader and forwards queued
 * image events to the app log; it runs on completion, on the null-uploader path and from execute.
 * initUploader can be called beforehand so the settings are applied once and the later upload
 * resumes rather than starts.
 */
package app.imageupload;

import app.common.result.ExecutorHub;
import app.base.BaseApplication;
import app.config2.UploadSettings;
import app.image.upload.ImageUploadRequest;
import app.image.upload.ImageUploadResult;
import app.image.upload.UploadError;
import app.image.upload.UploadStatus;
import app.image.upload.UploadTask;
import app.log.send.AppLogConfig;
import app.upload.monitor.UploadMonitor;

import com.bytedance.common.utility.Logger;
import com.welsato.h.auth.proto.PB_Auth$AuthReq;
import com.welsato.h.service.proto.Pb_In_Service;
import com.fenrozo.commonbusiness.settings.ILegendCommonSettings;
import com.ss.ttuploader.TTImageUploader;
import com.ss.ttuploader.UploadEventManager;

import io.reactivex.Observable;

import kotlin.Lazy;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.json.JSONArray;
import org.json.JSONException;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import kotlin.LazyKt;

public final class ImageUploadTask2
        extends UploadTask<ImageUploadResult> {
    public static final KProperty[] propertyRefs;
    /**
     * Set only by initUploader; it also decides whether the compressor resumes or starts the
     * uploader.
     */
    public boolean settingsApplied;
    public ImageUploadRequest imageInput;
    /**
     * Serves as the uploader's data source; the compressor fills it with the compressed bytes.
     */
    public final BufferMediaDataReader mediaReader = new BufferMediaDataReader();
    /**
     * The monitor is created on the first getMMonitor call and then reused for the rest of the
     * task.
     */
    public final Lazy monitor = LazyKt.lazy(MonitorFactory.instance);
    /**
     * Null when creating the uploader threw, so the code here checks it before each use.
     */
    public TTImageUploader uploader;
    /** Set on a task made ahead of time to warm up the uploader. */
    public boolean preheat;

    static {
        KProperty[] refs = new KProperty[1];
        PropertyReference1Impl reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ImageUploadTask2.class), "mMonitor",
                "getMMonitor()Lcom/fenrozo/business/upload/monitor/UploadMonitor$ImageUploadMonitor;");
        Reflection.property1(reference);
        refs[0] = reference;
        propertyRefs = refs;
    }

    public final UploadMonitor getMMonitor() {
        Lazy lazy = monitor;
        KProperty property = propertyRefs[0];
        return (UploadMonitor) lazy.getValue();
    }

    public final void stopAndReport() {
        TTImageUploader stoppable = uploader;
        if (stoppable != null) {
            stoppable.stop();
        }
        TTImageUploader closeable = uploader;
        if (closeable != null) {
            closeable.close();
        }
        // Drains the events the uploader collected from the shared manager and logs each under
        // image_upload; a malformed entry is logged as an error and the loop continues.
        JSONArray array = UploadEventManager.instance.popAllImageEvents();
        Logger.d("ImageUploadTask2", String.valueOf(array));
        if (array != null) {
            int length = array.length();
            for (int i = 0; i < length; i++) {
                try {
                    BaseApplication.Companion.getInstance();
                    AppLogConfig.onEvent("image_upload", array.getJSONObject(i));
                } catch (JSONException e) {
                    Logger.e("ImageUploadTask2", "unCatch exception.", e);
                }
            }
        }
    }

    @Override
    public Observable<ImageUploadResult> observe() {
        getMMonitor().startTime = System.currentTimeMillis();
        if (uploader == null) {
            // Without an uploader, the stream emits one failure with TTUploaderIsNull, runs
            // stopAndReport and completes.
            Observable obs = Observable.create(new ObservableOnSubscribe() {
                @Override
                public final void subscribe(ObservableEmitter source) {
                    ImageUploadResult result = new ImageUploadResult(ImageUploadTask2.this.sequence);
                    result.status = UploadStatus.Fail;
                    result.error = UploadError.TTUploaderIsNull;
                    source.onNext(result);
                    ImageUploadTask2.this.stopAndReport();
                    source.onComplete();
                }
            });
            return obs;
        } else {
            if (!settingsApplied) {
                // Settings are applied here, but settingsApplied stays false, so the compressor
                // later calls start instead of allowContinueUpload.
                applyUploadSettings();
            }
            UploadMonitor mMonitor = getMMonitor();
            long currentTimeMillis = System.currentTimeMillis();
            // needUpdate records whether the key has to come from the network, which is when the
            // cache is still empty.
            boolean needUpdate = UploadAuthCache.auth.length() == 0;
            mMonitor.tosKeyStartTime = currentTimeMillis;
            mMonitor.tosKeyNeedUpdate = needUpdate;

            Observable observable;
            if (UploadAuthCache.auth.length() > 0) {
                Logger.i("UploadManager", "[upload] getUploadAuthNotEmpty");
                observable = Observable.just(UploadAuthCache.auth);
            } else {
                Logger.i("UploadManager", "[upload] getUploadAuthNet");
                // On the network path, a request error becomes an empty response instead of
                // failing the stream. The call runs on the network scheduler, and the mapper
                // stores the result in the cache for later tasks.
                observable = Pb_In_Service.uploadAuthRxJava(new PB_Auth$AuthReq())
                        .onErrorReturn(AuthErrorFallback.instance)
                        .subscribeOn(ExecutorHub.INSTANCE.getNetworkScheduler())
                        .map(AuthResponseMapper.instance);
            }
            return observable
                    .flatMap(new AuthorizedUploadFunction(this));
        }
    }

    public final void applyUploadSettings() {
        TTImageUploader param = uploader;
        if (param != null) {
            UploadSettings settings = f.b.w.a.b.e.a(ILegendCommonSettings.class).uploadSettings();
            param.setUserKey("");
            param.setEnableHttps(settings.getUploadEnableHttps() ? 1 : 0);
            param.setImageUploadDomain(settings.getUploadImageDomain());
            param.setMaxFailTime(settings.getUploadMaxFailTime());
            param.setTranTimeOutUnit(settings.getUploadTranTimeoutUnit());
            param.setSliceSize(settings.getUploadSliceSize());
            param.setSliceTimeout(settings.getUploadSliceTimeout());
            param.setSliceReTryCount(settings.getUploadSliceRetryCount());
            param.setFileRetryCount(settings.getUploadSliceFileRetryCount());
            param.setSocketNum(settings.getUploadSocketNum());
            // Attaches the buffer reader with index 1; the compressor repeats this call after it
            // loads the data.
            param.setMediaDataReader(mediaReader, 1);
        }
    }

    public ImageUploadTask2(long sequence) {
        super(sequence);
        try {
            // A failure here is swallowed and leaves uploader null, which observe reports as
            // TTUploaderIsNull unless initUploader succeeds first.
            uploader = new TTImageUploader(0);
        } catch (Throwable unused) {
        }
    }

    /** Creates the uploader if the constructor could not, and applies the upload settings once. */
    public final void initUploader() {
        if (uploader == null) {
            try {
                uploader = new TTImageUploader(0);
            } catch (Throwable unused) {
            }
        }
        // settingsApplied is set only after the settings call, so while the uploader stays null
        // the flag stays false and a later call can try again.
        if (uploader != null && !settingsApplied) {
            applyUploadSettings();
            settingsApplied = true;
        }
    }

    @Override
    public void execute() {
        // Executing the task only stops and reports; the upload itself runs through observe.
        stopAndReport();
    }
}
