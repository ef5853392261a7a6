/*
 * Periodically reads stored log entries for one type key from the LogStore, wraps them in a JSON
 * payload with the configured header, and sends it through MonitorRegistry.reportEvent. register()
 * subscribes to the AsyncEventManager timer and records a MonitorSettings for the key.
 * loadConfig() pulls interval, batch size and header from ConfigRegistry. Each timer tick checks
 * the ready and paused flags and the pending count, then uploads one batch when too many logs wait
 * or too long has passed.
 */
package app.log.upload;

import android.content.Context;
import android.text.TextUtils;

import app.util2.FileUtils;
import app.log.upload.config.ConfigRegistry;
import app.log.upload.model.LogEntry;
import app.monitor.settings.MonitorRegistry;
import app.monitor.settings.MonitorSettings;
import app.monitor.settings.ReportConfig;
import app.monitor.thread.TimeListener;
import app.monitor.thread.AsyncEventManager;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LogUploader implements TimeListener {
    public Context context;
    public LogStore store;
    public String typeKey;
    /**
     * Seconds allowed between uploads before one is forced; loadConfig replaces it only with a
     * positive configured value.
     */
    public int maxIntervalSec = 120;
    /**
     * Serves both as the batch size passed to load and as the pending count above which an upload
     * starts.
     */
    public int maxPending = 100;
    public long lastUploadTime;
    public JSONObject header;
    public long lastActiveTime;
    public volatile boolean paused;
    public volatile boolean ready = true;
    /**
     * Milliseconds of inactivity after which onTimeEvent sets ready again; 0 turns the check off.
     */
    public long idleTimeout;

    public void register() {
        AsyncEventManager.AsyncEventManagerHolder.INSTANCE.addListener(this);
        MonitorSettings settings = new MonitorSettings(context, typeKey);
        MonitorRegistry.settingsByKey.put(typeKey, settings);
    }

    public void loadConfig() {
        int t = ConfigRegistry.getMaxInterval(typeKey);

        if (t > 0) {
            this.maxIntervalSec = t;
        }

        // Empty or unregistered keys fall back to the default config, which gives 100.
        t = (!TextUtils.isEmpty(typeKey) && ConfigRegistry.configs.get(typeKey) != null ? ConfigRegistry.configs.get(typeKey)
                : ConfigRegistry.defaultConfig).getBatchSize();
        if (t > 0) {
            this.maxPending = t;
        }

        // DefaultConfig returns null here, which makes doUpload skip reportEvent.
        header = (!TextUtils.isEmpty(typeKey) && ConfigRegistry.configs.get(typeKey) != null ? ConfigRegistry.configs.get(typeKey)
                : ConfigRegistry.defaultConfig).getHeader();
        final ReportConfig settings = MonitorRegistry.settingsByKey.get(typeKey);
        if (settings instanceof MonitorSettings) {
            ((MonitorSettings) settings).reporter.store = null;
        }
    }

    public LogUploader(Context context, String typeKey) {
        this.context = context;
        this.store = LogStore.getInstance(context);
        this.typeKey = typeKey;
    }

    public final int countPending(long minId) {
        return store.countUpTo(typeKey, minId);
    }

    public void reset() {
        ready = true;
        idleTimeout = 0;
    }

    @Override
    public void onTimeEvent(long time) {
        if (idleTimeout > 0 && time - lastActiveTime > idleTimeout) {
            ready = true;
            idleTimeout = 0;
        }

        if (!ready || paused) {
            return;
        }

        final long now = System.currentTimeMillis();
        final long pending = store.countLogs(typeKey);
        if (pending <= 0) {
            return;
        }

        // With defaults, 101 pending logs upload at once, while 30 wait until at least 121 s have
        // passed, because the division truncates; lastUploadTime starts at 0, so the first tick
        // with pending logs uploads.
        if (pending > maxPending || (now - lastUploadTime) / 1000 > maxIntervalSec) {
            lastUploadTime = now;
            // typeKey must parse as an int here or parseInt throws; lastUploadTime is set before
            // sending, so a failed send still waits a full interval.
            doUpload(maxPending, Integer.parseInt(typeKey));
        }
    }

    private void doUpload(int batchSize, int typeId) {
        List<LogEntry> logs = store.load(typeId, batchSize);
        if (FileUtils.isEmpty(logs)) {
            return;
        }
        try {
            long lastId = -1;
            // stays true when no header is configured, so the batch is still marked as handled
            boolean success = true;
            final JSONArray pending = new JSONArray();
            final List<LogEntry> uploads = new LinkedList<LogEntry>();
            for (LogEntry e : logs) {
                long logId = e.logId;
                // Keeps the highest id in the batch, whatever the load order, for the call made
                // after a successful report.
                lastId = Math.max(logId, lastId);
                String data = e.json;
                uploads.add(e);

                JSONObject js;
                try {
                    // An entry whose json fails to parse is left out of the payload but still
                    // counts toward lastId.
                    js = new JSONObject(data);
                    js.put("log_id", logId);
                    js.put("d_s_t", System.currentTimeMillis());
                    pending.put(js);
                } catch (Throwable e1) {

                }
            }
            try {
                JSONObject o = new JSONObject();
                if (pending.length() != 0) {
                    o.put("data", pending);
                    if (header != null) {
                        o.put("header", header);
                        success = MonitorRegistry.reportEvent(typeKey, o.toString());
                    }
                } else {
                    // A batch with no parseable entries counts as failed.
                    success = false;
                }
            } catch (Throwable t) {
                success = false;
            }
            if (success) {
                store.countUpTo(typeKey, lastId);
            }
        } catch (Throwable e) {
        }
    }

}
