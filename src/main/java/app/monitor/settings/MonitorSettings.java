/*
 * Keeps one aid's monitor settings and builds the LogUploader that sends its logs. The uploader
 * gets an anonymous config whose retry count, hosts, timeout and URL come from ConfigRegistry,
 * plus a hook holding the aid and these settings. advanceBackoff steps the report interval through
 * 5, 15 and 30 minutes, and setIntervalSeconds sets a custom interval; both pass it on through
 * SDKMonitorUtils for this aid. advanceBackoff, setIntervalSeconds and setHost do nothing once
 * updatable is false.
 */
package app.monitor.settings;

import android.content.Context;
import android.text.TextUtils;

import app.log.upload.config.ConfigRegistry;
import app.sdk.monitor.core.storage.LogUploader;

import com.bytedance.framwork.core.sdkmonitor.SDKMonitorUtils;

import java.net.URL;
import java.util.List;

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
        // The uploader is keyed by aid and gets the application context rather than the caller's
        // Context.
        reporter = new ListenerCallbackImpl(aid, this, ctx.getApplicationContext(), new ReportConfigImpl() {

            @Override public String buildUrl() {

                if (!TextUtils.isEmpty(host)) {
                    List<String> keys = ConfigRegistry.getBlockedKeys(aid, "sdk_monitor");
                    if (keys != null && keys.size() > 0) {
                        String key = keys.get(0);
                        // Only the first entry is tried; if it is not a valid URL, the exception
                        // is swallowed and null is returned.
                        try {
                            URL uri = new URL(key);
                            return "https://" + host + uri.getPath();
                        } catch (Throwable th) {
                        }
                    }
                }
                return null;
            }

            // This getter and the two after it query ConfigRegistry on every call, so changed
            // values apply without rebuilding the uploader.
            @Override public int getRetryCount() {
                return ConfigRegistry.getRetryCount(aid);
            }

            @Override public List<String> getHosts() {
                return ConfigRegistry.getBlockedKeys(aid, "sdk_monitor");
            }

            @Override public long getTimeoutMs() {
                return ConfigRegistry.getTimeoutMs(aid);
            }
        }, new AidCallbackImpl(aid, this) {
        }) {
        };
    }

    public void advanceBackoff() {
        if (!updatable) {
            return;
        }
        // Example: retryCount 0 gives 300000 ms, 1 gives 900000 ms, 2 or more gives 1800000 ms;
        // the count is then incremented, so each call moves one step further.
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
        // Seconds become milliseconds, e.g. 60 gives 60000, computed in long arithmetic.
        this.customIntervalMs = intervalSeconds * 1000;
        SDKMonitorUtils.a(aid).setIntervalMs(customIntervalMs);
    }

    public void setHost(String host) {
        if (!updatable) {
            return;
        }
        // buildUrl reads this field on each call, so a new host applies to the next URL it builds.
        this.host = host;
    }

    /**
     * The upload config as the log sender reads it: the retry limit is the retry count and the
     * report path is the URL built on the redirect host.
     */
    public abstract static class ReportConfigImpl implements LogUploader.Config {
        public int getRetryLimit() {
            return getRetryCount();
        }

        public String getPath() {
            return buildUrl();
        }

        /** The values are read from ConfigRegistry on each call, so there is nothing to reset. */
        public void reset() {
        }
    }

    /** The uploader hook that knows its aid and settings. */
    public static class AidCallbackImpl implements LogUploader.Hook {
        public final String aid;
        public final MonitorSettings settings;

        public AidCallbackImpl(String aid, MonitorSettings settings) {
            this.aid = aid;
            this.settings = settings;
        }
    }

    /** The uploader of one key; its listener in MonitorRegistry does the posting. */
    public static class ListenerCallbackImpl extends LogUploader {
        public final String key;
        public final MonitorSettings settings;

        public ListenerCallbackImpl(String key, MonitorSettings settings, Context context, Config config, Hook hook) {
            super(context, config, hook);
            this.key = key;
            this.settings = settings;
        }
    }
}
