/*
 * Collects timing, size and error details for one upload and reports them as an upload_image
 * event. Success sends status 0 with speed and duration, and failure sends status 1 with the scene
 * and error. Both report methods first settle a static debug flag from channel metadata, cached in
 * ChannelConfig, and show a toast when that flag and the debug service both allow it.
 */
package app.upload.monitor;

import app.base.BaseApplication;
import app.util.MetaDataReader;
import app.toast.ToastUtils;
import app.base.page.ChannelConfig;
import app.service.registry.ServiceRegistry;
import app.monitor.report.EventDispatcher;
import com.bytedance.common.utility.Logger;
import com.fenrozo.commonbusiness.service.debug.IDebugService;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;

/**
 * 上传监控
 */
public final class UploadMonitor {
    public String scene = "";
    public String errorReason = "";
    public long errorCode;
    public long fileSize;
    public long tosKeyStartTime;
    public long tosKeyEndTime;
    public boolean tosKeyNeedUpdate;
    public long startTime;
    public long endTime;


    /**
     * Returns this so setters can be chained.
     */
    public final UploadMonitor setTosKeyEndTime(long tosKeyEndTime) {
        this.tosKeyEndTime = tosKeyEndTime;
        return this;
    }

    /**
     * 上传监控成功
     */
    public final void reportSuccess() {
        try {
            JSONObject json = new JSONObject();
            json.put("scene", this.scene);
            json.put("duration", this.endTime - this.startTime);
            json.put("fileSize", Float.valueOf((float) this.fileSize / 1024.0F));
            // An elapsed time of zero or less gives a speed of 0, which avoids dividing by zero.
            // Example: fileSize 2048000 with 4000 elapsed gives 2000 for fileSize and 2000 / 4 =
            // 500 for speed.
            if (this.endTime - this.startTime <= 0L) {
                json.put("speed", 0);
            } else {
                json.put("speed", Float.valueOf((float) this.fileSize / 1024.0F / ((float) (this.endTime - this.startTime) / 1000.0F)));
            }
            json.put("tosKeyUpdateDuration", this.tosKeyEndTime - this.tosKeyStartTime);
            json.put("isTosKeyNeedUpdate", this.tosKeyNeedUpdate ? 1 : 0);
            Logger.d("UploadMonitor", "monitorSuccess:" + json);
            BaseApplication application = BaseApplication.Companion.getInstance();
            // Channel metadata is read only on the first report in the process; later calls reuse
            // the cached flag.
            if (!ChannelConfig.initialized) {
                Object channel = MetaDataReader.from(application).getString("meta_umeng_channel");
                // Debug is enabled only for the channels local_test and automation; any other
                // value, including null, leaves it false.
                ChannelConfig.debugEnable = Intrinsics.areEqual("local_test", channel) || Intrinsics.areEqual("automation", channel);
                ChannelConfig.initialized = true;
            }

            Logger.d("ChannelUtil",
                    new StringBuilder("isDebugEnable: ").append(ChannelConfig.debugEnable).toString());
            // The debug service is looked up only when the channel allows debugging, because &&
            // stops at a false flag.
            if (ChannelConfig.debugEnable && ServiceRegistry.getService(IDebugService.class).fileUploadDebugEnable()) {
                ToastUtils.instance.showWithDuration(BaseApplication.Companion.getInstance(), "monitorSuccess:\n" + json, 1);
            }

            // Status 0 marks success; reportFailure sends 1 under the same event name.
            EventDispatcher.report("upload_image", 0, json, null);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }


    /**
     * 上传监控失败
     */
    public final void reportFailure() {
        try {
            BaseApplication application = BaseApplication.Companion.getInstance();
            if (!ChannelConfig.initialized) {
                Object channel = MetaDataReader.from(application).getString("meta_umeng_channel");
                ChannelConfig.debugEnable = Intrinsics.areEqual("local_test", channel) || Intrinsics.areEqual("automation", channel);
                ChannelConfig.initialized = true;
            }

            Logger.d("ChannelUtil",
                    new StringBuilder("isDebugEnable: ").append(ChannelConfig.debugEnable).toString());
            if (ChannelConfig.debugEnable && ServiceRegistry.getService(IDebugService.class).fileUploadDebugEnable()) {
                ToastUtils.instance.showWithDuration(BaseApplication.Companion.getInstance(), "monitorFail:\nscene:" + this.scene + ",\nerrorCode:" + this.errorCode + ",\nerrorMsg:" + this.errorReason, 1);
            }

            String scene = this.scene;
            long errorCode = this.errorCode;
            String errorReason = this.errorReason;
            JSONObject json = new JSONObject();
            json.put("scene", scene);
            json.put("errorCode", errorCode);
            json.put("errorReason", errorReason);
            // The failure JSON carries only scene, errorCode and errorReason, and none of the
            // timing or size fields.
            EventDispatcher.report("upload_image", 1, json, null);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (e.g. from JSONObject) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }

}
