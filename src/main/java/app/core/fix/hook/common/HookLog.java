package app.core.fix.hook.common;

import android.util.Log;

/**
 * The hook library's log: lines at or above the configured level go to the installed printer, or
 * to logcat while none is installed.
 */
public final class HookLog {
    public enum Level {
        DEBUG,
        INFO,
        WARN,
        ERROR,
        NONE
    }

    public static volatile LogPrinter printer;
    public static volatile Level level = Level.INFO;
    /** Set when the DEBUG level is configured. */
    public static volatile boolean debugFlag;

    private HookLog() {
    }

    public static void log(String tag, String message) {
        log(Level.INFO, tag, message);
    }

    public static void log(Level at, String tag, String message) {
        Level current = level;
        if (current == null || at.ordinal() < current.ordinal()) {
            return;
        }
        LogPrinter current2 = printer;
        if (current2 != null) {
            current2.print(tag, message);
        } else {
            Log.println(at == Level.ERROR ? Log.ERROR : at == Level.WARN ? Log.WARN : at == Level.DEBUG ? Log.DEBUG : Log.INFO, tag, String.valueOf(message));
        }
    }
}
