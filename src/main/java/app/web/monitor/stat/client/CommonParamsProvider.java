/*
 * Supplies the common parameters attached to uploads, building a fresh map on each call. The map
 * holds oversea=1 when the settings mark the app as overseas and is empty otherwise; no session id
 * is given.
 */
package app.web.monitor.stat.client;

import app.web.monitor.config.MonitorSettings;
import monitor.event.Uploader;

import java.util.HashMap;
import java.util.Map;

public final class CommonParamsProvider implements Uploader.CommonParams {
    public final MonitorSettings settings;

    public CommonParamsProvider(MonitorSettings settings) {
        this.settings = settings;
    }

    @Override
    public Map<String, String> getCommonParams() {
        Map<String, String> map = new HashMap<>();
        if (settings.overseas) {
            map.put("oversea", "1");
        }
        return map;
    }

    @Override
    public String getSessionId() {
        return null;
    }
}
