/*
 * Stand-in for the maker's SDK monitor log uploader, under the renamed package the code uses
 * (app.sdk.monitor.core.storage.LogUploader). SDK monitor upload is not available here: logs are accepted and dropped.
 */
package app.sdk.monitor.core.storage;

import android.content.Context;

import java.util.List;

/** Uploads the monitor logs of one SDK to the addresses its Config gives; here nothing is sent. */
public class LogUploader {
    public final Context context;
    public final Config config;
    public final Hook hook;
    /** What the uploader cached from the last config; the host clears it when the config is reloaded. */
    public volatile Object store;
    /** When the last upload of this uploader started, in ms. */
    public long lastSendTime;
    /** The host that took the last upload; empty when none. */
    public String pendingPath = "";

    public LogUploader(Context context, Config config, Hook hook) {
        this.context = context;
        this.config = config;
        this.hook = hook;
    }

    /** Where and how the logs are sent. */
    public Config getReportConfig() {
        return config;
    }

    /** Forgets the host that took the last upload. */
    public void clearPendingPath() {
        pendingPath = "";
    }

    /** Accepts one log (JSON text) for upload; upload is not available, so it is dropped and false returned. */
    public boolean sendLog(String json) {
        return false;
    }

    /** Where and how the logs are sent. */
    public interface Config {
        String buildUrl();

        int getRetryCount();

        List<String> getHosts();

        long getTimeoutMs();
    }

    /** Callbacks around an upload; none is required. */
    public interface Hook {
    }
}
