/*
 * Singleton config-update listener that ignores the new config and only writes the current device
 * id, read from AppLogConfig, to the info log.
 */
package app.applog;

import app.log.send.AppLogConfig;

import com.bytedance.common.utility.Logger;

import org.json.JSONObject;

public final class AppLogListener
        implements AppLogConfig.ConfigUpdateListener {
    public static final AppLogListener INSTANCE = new AppLogListener();

    public final void handleConfigUpdate(JSONObject config) {
        Logger.i("AppLogListener", new StringBuilder("handleConfigUpdate:  did: ").append(AppLogConfig.getDeviceId()).toString());
    }
}
