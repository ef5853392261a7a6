/*
 * Per-key upload settings that ConfigRegistry resolves and LogUploader reads in loadConfig.
 */
package app.log.upload.config;

import java.util.List;

import org.json.JSONObject;

public interface UploadConfig {
    boolean isEnabled();

    int getMaxInterval();

    JSONObject getHeader();

    int getBatchSize();

    List<String> getBlockedKeys(String key);

    int getTimeoutSec();

    int getRetryCount();
}
