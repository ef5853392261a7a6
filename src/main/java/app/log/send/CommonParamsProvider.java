package app.log.send;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import app.log.AppContext;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The common request parameters of the log service: the app id and channel, the device and
 * install ids once registered, and (for API requests) the platform and OS version.
 */
public final class CommonParamsProvider {
    /** The app's identity, set when the device registration is set up. */
    public static volatile AppContext appContext;

    /** Query parameters added to every log upload URL. */
    public static final Map<String, String> extraQuery = new ConcurrentHashMap<>();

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

    /** The url with the common query params added when asked (see AppLogConfig.buildUrl). */
    public static String buildUrl(String url, boolean addCommonParams) {
        return AppLogConfig.buildUrl(url, addCommonParams);
    }

    /** The url with each query param added unless the url already names it. */
    public static String appendQuery(String url, Map<String, String> query) {
        if (TextUtils.isEmpty(url) || query == null || query.isEmpty()) {
            return url;
        }
        StringBuilder builder = new StringBuilder(url);
        boolean hasQuery = url.indexOf('?') >= 0;
        for (Map.Entry<String, String> entry : query.entrySet()) {
            if (url.contains(entry.getKey() + "=")) {
                continue;
            }
            builder.append(hasQuery ? '&' : '?').append(entry.getKey()).append('=').append(Uri.encode(entry.getValue()));
            hasQuery = true;
        }
        return builder.toString();
    }

    /** Posts a log payload as it is. Analytics upload is not available here: no response (null). */
    public static String post(String url, byte[] data, boolean gzip, String contentType, boolean addCommonParams,
                              Map<String, String> headers) {
        return null;
    }

    /** Posts an encrypted log payload. Analytics upload is not available here: no response (null). */
    public static String post(String url, byte[] data, Context context, boolean gzip, String[] signatures,
                              Map<String, String> headers) {
        return null;
    }
}
