package app.log.send;

import android.os.Build;
import android.text.TextUtils;

import app.log.AppContext;

import java.util.Map;

/**
 * The common request parameters of the log service: the app id and channel, the device and
 * install ids once registered, and (for API requests) the platform and OS version.
 */
public final class CommonParamsProvider {
    /** The app's identity, set when the device registration is set up. */
    public static volatile AppContext appContext;

    private CommonParamsProvider() {
    }

    /** Puts the common parameters into params (a null map is left alone); keys already there stay. */
    public static void putCommonParams(Map<String, String> params, boolean isApi) {
        if (params == null) {
            return;
        }
        putIfAbsent(params, "aid", AppLogConfig.getAppId());
        putIfAbsent(params, "channel", AppLogConfig.getChannel());
        putIfAbsent(params, "device_id", AppLogConfig.getDeviceId());
        putIfAbsent(params, "iid", AppLogConfig.getInstallId());
        if (isApi) {
            putIfAbsent(params, "device_platform", "android");
            putIfAbsent(params, "os_version", Build.VERSION.RELEASE);
        }
    }

    private static void putIfAbsent(Map<String, String> params, String key, String value) {
        if (!TextUtils.isEmpty(value) && !params.containsKey(key)) {
            params.put(key, value);
        }
    }
}
