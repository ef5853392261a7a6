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
import app.service.locator.ServiceLocator;
import app.upload.monitor.UploadMonitor;

import com.bytedance.common.utility.Logger;
import com.welsato.h.auth.proto.PB_Auth$AuthReq;
import com.welsato.h.service.proto.Pb_In_Service;
import com.fenrozo.commonbusiness.settings.ILegendCommonSettings;
import com.ss.ttuploader.TTImageUploader;
import com.ss.ttuploader.UploadEventManager;

import io.reactivex.Observable;

import l2.v.c.o;
import l2.v.c.w;

import org.json.JSONArray;
import org.json.JSONException;

public final class ImageUploadTask2
        extends UploadTask<ImageUploadResult> {
    public static final l2.z.f_2[] propertyRefs;
    public boolean settingsApplied;
    public ImageUploadRequest imageInput;
    public final BufferMediaDataReader mediaReader = new BufferMediaDataReader();
    public final l2.d monitor = k2.a.t.a.a(MonitorFactory.instance);
    public TTImageUploader uploader;

    static {
        l2.z.f_2[] refs = new l2.z.f_2[1];
        o reference = new o(w.a(ImageUploadTask2.class), "mMonitor",
                "getMMonitor()Lcom/fenrozo/business/upload/monitor/UploadMonitor$ImageUploadMonitor;");
        w.a.a(reference);
        refs[0] = reference;
        propertyRefs = refs;
    }

    public final UploadMonitor.ImageUploadMonitor getMMonitor() {
        l2.d lazy = monitor;
        l2.z.f_2 property = propertyRefs[0];
        return (UploadMonitor.ImageUploadMonitor) lazy.getValue();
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
            Observable obs = Observable.a(new k2.a.h() {
                @Override
                public final void a(k2.a.g source) {
                    ImageUploadResult result = new ImageUploadResult(ImageUploadTask2.this.sequence);
                    result.status = UploadStatus.Fail;
                    result.error = UploadError.TTUploaderIsNull;
                    ((k2.a.r.e.e.c.a) source).a(result);
                    ImageUploadTask2.this.stopAndReport();
                    ((k2.a.r.e.e.c.a) source).a();
                }
            });
            return obs;
        } else {
            if (!settingsApplied) {
                applyUploadSettings();
            }
            UploadMonitor.ImageUploadMonitor mMonitor = getMMonitor();
            long currentTimeMillis = System.currentTimeMillis();
            boolean needUpdate = UploadAuthCache.auth.length() == 0;
            mMonitor.tosKeyStartTime = currentTimeMillis;
            mMonitor.tosKeyNeedUpdate = needUpdate;

            Observable observable;
            if (UploadAuthCache.auth.length() > 0) {
                Logger.i("UploadManager", "[upload] getUploadAuthNotEmpty");
                observable = Observable.d(UploadAuthCache.auth);
            } else {
                Logger.i("UploadManager", "[upload] getUploadAuthNet");
                observable = Pb_In_Service.uploadAuthRxJava(new PB_Auth$AuthReq())
                        .e(AuthErrorFallback.instance)
                        .b(ExecutorHub.getNetworkScheduler2())
                        .c(AuthResponseMapper.instance);
            }
            return observable
                    .b(new AuthorizedUploadFunction(this));
        }
    }

    public final void applyUploadSettings() {
        TTImageUploader param = uploader;
        if (param != null) {
            UploadSettings settings = ServiceLocator.getService(ILegendCommonSettings.class).uploadSettings();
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
            param.setMediaDataReader(mediaReader, 1);
        }
    }

    public ImageUploadTask2(long sequence) {
        super(sequence);
        try {
            uploader = new TTImageUploader(0);
        } catch (Throwable unused) {
        }
    }

    @Override
    public void execute() {
        stopAndReport();
    }
}
