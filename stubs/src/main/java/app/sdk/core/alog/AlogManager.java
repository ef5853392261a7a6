/*
 * Stand-in for the native logging SDK's manager, under the renamed package the code uses
 * (app.sdk.core.alog.AlogManager). The stand-in log writer (com.bytedance.android.alog.Alog)
 * writes to android.util.Log; no log files are kept. init also gives the SDK's entry point
 * (com.logging.agile.core.ALog) its configuration: the log directory.
 */
package app.sdk.core.alog;

import com.bytedance.android.alog.Alog;
import com.logging.agile.core.ALog;
import com.logging.agile.core.ALogConfig;

import java.io.File;

/** Sets up the log writer once: switch, level (3 debug, 4 release) and the log directory. */
public final class AlogManager {
    public static volatile boolean logEnabled;
    public static volatile int logLevel = 4;
    /** The writer made by init; null before. */
    public static volatile Alog alogBackup;
    public static volatile AlogConfig config;

    private AlogManager() {
    }

    /** Takes the configuration and makes the writer; later calls are ignored. */
    public static synchronized void init(AlogConfig alogConfig) {
        if (config != null || alogConfig == null) {
            return;
        }
        config = alogConfig;
        alogBackup = new Alog();
        if (alogConfig.context != null) {
            Paths.logDir = new File(alogConfig.context.getFilesDir(), "alog").getAbsolutePath();
            ALogConfig aLogConfig = new ALogConfig();
            aLogConfig.logDirPath = Paths.logDir;
            ALog.sConfig = aLogConfig;
        }
    }

    /** Makes sure a writer exists even when init was not called or failed. */
    public static synchronized void ensureInit() {
        if (alogBackup == null) {
            alogBackup = new Alog();
        }
    }

    /** Where log files would be kept. */
    public static final class Paths {
        public static volatile String logDir;

        private Paths() {
        }
    }
}
