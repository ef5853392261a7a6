/*
 * Holds upload configs by type key, with the default also registered under "default" and used
 * whenever a key is empty or has no entry. Each getter resolves the config the same way and
 * returns its value, so unknown keys get DefaultConfig's values.
 */
package app.log.upload.config;

import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class ConfigRegistry {
    public static UploadConfig defaultConfig = new DefaultConfig();

    public static ConcurrentHashMap<String, UploadConfig> configs = new ConcurrentHashMap<String, UploadConfig>();

    static {
        configs.put("default", defaultConfig);
    }

    public static void register(String typeKey, UploadConfig config) {
        // Null configs are ignored and leave any existing registration in place; a repeated key
        // replaces the earlier config.
        if (config == null) {
            return;
        }
        configs.put(typeKey, config);
    }

    public static boolean isEnabled(String typeKey) {
        UploadConfig config = !TextUtils.isEmpty(typeKey) && configs.get(typeKey) != null ? configs.get(typeKey)
                : defaultConfig;
        return config.isEnabled();
    }

    public static int getTimeoutMs(String typeKey) {
        UploadConfig config = !TextUtils.isEmpty(typeKey) && configs.get(typeKey) != null ? configs.get(typeKey)
                : defaultConfig;
        // Converts seconds to milliseconds, so the default 15 becomes 15000.
        return config.getTimeoutSec() * 1000;
    }

    public static int getRetryCount(String typeKey) {
        UploadConfig config = !TextUtils.isEmpty(typeKey) && configs.get(typeKey) != null ? configs.get(typeKey)
                : defaultConfig;
        return config.getRetryCount();
    }

    public static int getMaxInterval(String typeKey) {
        UploadConfig config = !TextUtils.isEmpty(typeKey) && configs.get(typeKey) != null ? configs.get(typeKey)
                : defaultConfig;
        return config.getMaxInterval();
    }

    public static List<String> getBlockedKeys(String typeKey, String key) {
        UploadConfig config = !TextUtils.isEmpty(typeKey) && configs.get(typeKey) != null ? configs.get(typeKey)
                : defaultConfig;
        return config.getBlockedKeys(key);
    }
}
