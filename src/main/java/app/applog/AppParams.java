/*
 * Builds the app's identity values, version name and codes plus channel, from manifest metadata
 * through MetaDataReader, falling back to defaults whenever a lookup fails. Each read sits in its
 * own try block, so one failing key leaves only its own field at the default. In the main process
 * the constructor also mirrors the update version code into the "default_sp" Keva repo.
 */
package app.applog;

import android.content.Context;

import app.cache.KevaRepo;
import app.cache.KevaRepoManager;
import app.log.AppContext;
import app.log.send.AppLogConfig;
import app.util.MetaDataReader;

import app.process.ProcessUtils;

public final class AppParams implements AppContext {
    public Context context;

    public final int appId;

    public final String appKey;

    public String versionName;

    public int versionCode;

    public String channel;

    public int updateVersionCode;

    public String resolvedChannel;

    /** Build description the About page shows when it is not blank; none is set here. */
    public String buildInfo;

    /**
     * Defaults are assigned before any lookup so a thrown exception keeps them, e.g. a missing
     * version code stays -1 and a missing channel stays "local_test".
     */
    public AppParams(Context context, int appId, String appKey, String defChannel) {
        this.context = context;
        this.appId = appId;
        this.appKey = appKey;
        this.versionName = "";
        this.versionCode = -1;
        this.channel = "local_test";
        this.updateVersionCode = -1;
        try {
            Object obj = MetaDataReader.from(this.context).get("H_IN_VERSION_NAME");
            // A missing entry maps to "", and a non-String value throws on the cast and is caught
            // before assignment, also leaving "".
            this.versionName = obj == null ? null : (String) obj;
            if (this.versionName == null) {
                this.versionName = "";
            }
        } catch (Exception e) {
        }
        try {
            this.versionCode = MetaDataReader.from(this.context).getInt("H_IN_VERSION_CODE", -1);
        } catch (Exception e) {
        }
        try {
            this.updateVersionCode = MetaDataReader.from(this.context).getInt("UPDATE_VERSION_CODE", -1);
            String str = "default_sp";
            // Only the main process writes, and only when the stored value differs, so the repo is
            // not rewritten on every start.
            if (ProcessUtils.isMainProcess(this.context)) {
                KevaRepo repo = KevaRepoManager.INSTANCE.openRepo(this.context, str);
                if (repo.keva.getInt("UPDATE_VERSION_CODE", -1) != this.updateVersionCode) {
                    int code = this.updateVersionCode;
                    repo.keva.storeInt("UPDATE_VERSION_CODE", code);
                }
            }
        } catch (Exception e) {
        }
        String channel = null;
        try {
            MetaDataReader reader = MetaDataReader.from(this.context);
            channel = reader.getString("meta_umeng_channel", "");
        } catch (Exception e) {
        }
        // An empty or absent channel keeps the "local_test" default.
        if (channel != null && channel.length() > 0) {
            this.channel = channel;
        }
        this.resolvedChannel = this.channel;
    }

    public String getType() {
        return "e_h_in";
    }

    public String getDeviceId() {
        return AppLogConfig.getDeviceId();
    }
}
