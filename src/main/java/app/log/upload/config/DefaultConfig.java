/*
 * Fallback upload settings: reporting off, a 120-second interval, batches of 100, a 15-second
 * timeout, 4 retries, and no header or blocked keys.
 */
package app.log.upload.config;

import java.util.List;

import org.json.JSONObject;

public class DefaultConfig implements UploadConfig {

    public DefaultConfig() {

    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public int getMaxInterval() {
        return 120;
    }

    @Override
    public JSONObject getHeader() {
        return null;
    }

    @Override
    public int getBatchSize() {
        return 100;
    }

    @Override
    public List<String> getBlockedKeys(String eventName) {

        // Null rather than an empty list, so callers must handle null.
        return null;
    }

    @Override
    public int getTimeoutSec() {
        return 15;
    }

    @Override
    public int getRetryCount() {
        return 4;
    }
}
