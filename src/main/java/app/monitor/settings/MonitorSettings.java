package app.monitor.settings;

import android.content.Context;
import android.text.TextUtils;

import app.log.upload.config.ConfigRegistry;
import app.sdk.monitor.core.storage.LogUploader;

import com.bytedance.framwork.core.sdkmonitor.SDKMonitorUtils;

import java.net.URL;
import java.util.List;

/**
 * Per-aid upload settings. When updatable is false, the interval and host setters leave every
 * field as it is.
 */
public class MonitorSettings implements ReportConfig {
    public boolean reportEnabled;
    public String host;
    public String aid;
    public volatile long sendIntervalMs;
    public int retryCount;
    public int uploadCount;
    public LogUploader reporter;
    public volatile long customIntervalMs;
    public volatile long reportIntervalMs;
    public boolean updatable = true;

    public MonitorSettings(Context ctx, final String aid) {
        this.aid = aid;
        reporter = new LogUploader(ctx.getApplicationContext(), new LogUploader.Config() {

            // Builds the URL from the path of the first configured entry, moved onto host over
            // https, with any query dropped. Returns null if host is empty, the list is empty or
            // that entry does not parse as a URL.
            @Override public String buildUrl() {

                if (!TextUtils.isEmpty(host)) {
                    List<String> keys = ConfigRegistry.getBlockedKeys(aid, "sdk_monitor");
                    if (keys != null && keys.size() > 0) {
                        String key = keys.get(0);
                        try {
                            URL uri = new URL(key);
                            return "https://" + host + uri.getPath();
                        } catch (Throwable th) {
                        }
                    }
                }
                return null;
            }

            @Override public int getRetryCount() {
                return ConfigRegistry.getRetryCount(aid);
            }

            @Override public List<String> getHosts() {
                return ConfigRegistry.getBlockedKeys(aid, "sdk_monitor");
            }

            @Override public long getTimeoutMs() {
                return ConfigRegistry.getTimeoutMs(aid);
            }
        }, new LogUploader.Hook() {
        }) {
        };
    }

    /**
     * The interval is chosen before retryCount is incremented. Calls 1, 2 and 3+ give 5, 15 and 30
     * minutes (300000, 900000 and 1800000 ms).
     */
    public void advanceBackoff() {
        if (!updatable) {
            return;
        }
        switch (retryCount) {
            case 0:
                reportIntervalMs = 5 * 60 * 1000L;
                break;
            case 1:
                reportIntervalMs = 15 * 60 * 1000L;
                break;
            default:
                reportIntervalMs = 30 * 60 * 1000L;
                break;
        }
        retryCount++;
        SDKMonitorUtils.a(aid).setIntervalMs(reportIntervalMs);
    }

    public void setIntervalSeconds(long intervalSeconds) {
        if (!updatable) {
            return;
        }
        // Seconds become milliseconds; 60 gives 60000.
        this.customIntervalMs = intervalSeconds * 1000;
        SDKMonitorUtils.a(aid).setIntervalMs(customIntervalMs);
    }

    public void setHost(String host) {
        if (!updatable) {
            return;
        }
        this.host = host;
    }
}
