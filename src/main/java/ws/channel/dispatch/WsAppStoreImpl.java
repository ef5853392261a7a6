/*
 * Stores app configurations as a JSON array under the ws_apps key in WsChannelConfig's
 * preferences. loadApps parses that array back into a map, and saveApps writes a map out. Both
 * pass each entry through isValidApp, so entries that fail its checks are neither written nor read
 * back. Errors are printed rather than thrown, so callers may get a partial or empty result.
 */
package ws.channel.dispatch;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.wschannel.WsChannelMultiProcessSharedProvider;
import com.bytedance.common.wschannel.server.WsChannelService;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;

import npth.util.NpthUtils;
import vendor.common.ws.channel.WsChannelConfig;
import vendor.common.ws.channel.config.WsAppConfig;
import vendor.common.ws.channel.model.WsAppInfo;

public class WsAppStoreImpl implements WsAppStore {

    public final Context context;

    public WsAppStoreImpl(Context context) {
        this.context = context;
    }

    @Override
    public Map<Integer, WsAppInfo> loadApps() {
        // LinkedHashMap keeps the array's order; if two configs yield the same key, the later one
        // replaces the earlier value.
        Map<Integer, WsAppInfo> results = new LinkedHashMap<>();
        try {
            // from SharePreference
            String json = WsChannelConfig.getInstance(context).preferences.a("ws_apps", "");

            Logger.d("f.b.j.e.t.o", "load from sp : " + json);

            if (TextUtils.isEmpty(json)) {
                return results;
            }
            JSONArray array = new JSONArray(json);
            int len = array.length();
            // An empty array yields an empty map, as happens after saving an empty map, which
            // writes [].
            if (len <= 0) {
                return results;
            }
            for (int i = 0; i < len; i++) {
                WsAppConfig config = new WsAppConfig.Builder().fromJson(array.optJSONObject(i));
                if (isValidApp(config)) {
                    results.put(WsChannelService.a(config), config);
                }
            }
        } catch (Exception e) {
            // A failure partway through the array keeps the configs already added before it.
            e.printStackTrace();
        }
        return results;
    }


    @Override
    public void saveApps(Map<Integer, WsAppInfo> wsApps) {
        // A null map writes nothing, leaving the stored list as it was, while an empty map does
        // overwrite it.
        if (wsApps == null) {
            return;
        }

        // save to SharePreference
        JSONArray array = new JSONArray();

        // Only the iteration holds the WsChannelService class lock; the JSON string and the
        // preference write are produced after it is released.
        synchronized (WsChannelService.class) {
            for (Map.Entry<Integer, WsAppInfo> entry : wsApps.entrySet()) {
                try {
                    // A failure on one entry, such as a value that is not a WsAppConfig and so
                    // fails the cast in isValidApp, skips only that entry.
                    if (!isValidApp(entry.getValue())) {
                        continue;
                    }
                    WsAppConfig config = (WsAppConfig) entry.getValue();
                    array.put(config.toJson());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        try {
            Logger.d("o", "save to sp : " + array.toString());

            WsChannelConfig channelConfig = WsChannelConfig.getInstance(context);
            String json = array.toString();
            WsChannelMultiProcessSharedProvider.b preferences = channelConfig.preferences;
            WsChannelMultiProcessSharedProvider.a editor = new WsChannelMultiProcessSharedProvider.a(preferences.a_10, null);
            editor.b.put("ws_apps", json);
            editor.b();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final boolean isValidApp(WsAppInfo info) {

        if (info == null) {
            return false;
        }
        WsAppConfig config = (WsAppConfig) info;
        // Rules: appId, serviceId, version and timeout must be positive; token, secret and host
        // must be non-empty; channels must be non-empty; status must be exactly 0, so a config
        // with status 1 is rejected even when everything else is set.
        if (config.appId <= 0) {
            return false;
        }
        if (config.serviceId <= 0) {
            return false;
        }
        if (NpthUtils.isEmptyString(config.token)) {
            return false;
        }
        if (config.version <= 0) {
            return false;
        }
        if (config.channels.isEmpty()) {
            return false;
        }
        if (NpthUtils.isEmptyString(config.secret)) {
            return false;
        }
        if (config.timeout <= 0) {
            return false;
        }
        if (NpthUtils.isEmptyString(config.host)) {
            return false;
        }
        if (config.status != 0) {
            return false;
        }
        return true;
    }
}
