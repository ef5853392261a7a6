package app.integration;

import android.content.Context;
import android.content.SharedPreferences;

import app.base.BaseApplication;
import app.log.send.AppLogConfig;

import java.util.Map;

/**
 * What the app tells the network library about itself (set with TTNetInit.setTTNetDepend): the
 * application context, the app id, the host suffix of the SDK services, and where settings shared
 * with other processes are saved. The Cronet network plugin is not installed in this build.
 */
public final class TTNetDepend {
    public static final TTNetDepend INSTANCE = new TTNetDepend();
    /** Name of the preferences the settings shared between processes are saved in. */
    public static final String SHARED_PREFS = "ttnet_multi_process_config";

    private TTNetDepend() {
    }

    public Context getContext() {
        return BaseApplication.instance;
    }

    public String getAppId() {
        return AppLogConfig.getAppId();
    }

    /** The domain suffix the SDK service hosts are built on. */
    public String getHostSuffix() {
        return ".sdk-service.example";
    }

    /** Saves the values so that every process of the app can read them. */
    public void saveMapToProvider(Context context, Map<String, ?> values) {
        if (context == null || values == null) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(SHARED_PREFS, Context.MODE_MULTI_PROCESS).edit();
        for (Map.Entry<String, ?> entry : values.entrySet()) {
            editor.putString(entry.getKey(), String.valueOf(entry.getValue()));
        }
        editor.apply();
    }

    /** Throws: the Cronet plugin is not part of this build. */
    public void checkCronetPluginInstalled() {
        throw new IllegalStateException("cronet plugin is not installed");
    }
}
