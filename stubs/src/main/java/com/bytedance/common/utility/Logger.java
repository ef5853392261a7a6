/*
 * Stand-in for the maker's common-utility logger (com.bytedance.common.utility.Logger).
 * Writes to android.util.Log, or to a registered handler (Logger.c) that the app supplies.
 */
package com.bytedance.common.utility;

import android.util.Log;

/** Static logging facade; messages go to the registered handler, else to android.util.Log. */
public final class Logger {
    private static volatile c handler;
    private static final int level = Log.INFO;

    private Logger() {
    }

    /** Log handler the app can register; each default writes to android.util.Log. */
    public abstract static class c {
        /** Whether the given android.util.Log level is written. */
        public boolean a(int level) {
            return level >= Logger.level;
        }

        public void a(String tag, String message) {
            Log.v(tag, String.valueOf(message));
        }

        public void a(String tag, String message, Throwable throwable) {
            Log.v(tag, String.valueOf(message), throwable);
        }

        public void d(String tag, String message) {
            Log.d(tag, String.valueOf(message));
        }

        public void d(String tag, String message, Throwable throwable) {
            Log.d(tag, String.valueOf(message), throwable);
        }

        public void c(String tag, String message) {
            Log.i(tag, String.valueOf(message));
        }

        public void f(String tag, String message) {
            Log.w(tag, String.valueOf(message));
        }

        public void e(String tag, String message) {
            Log.w(tag, String.valueOf(message));
        }

        public void e(String tag, String message, Throwable throwable) {
            Log.w(tag, String.valueOf(message), throwable);
        }

        public void b(String tag, String message) {
            Log.e(tag, String.valueOf(message));
        }

        public void b(String tag, String message, Throwable throwable) {
            Log.e(tag, String.valueOf(message), throwable);
        }
    }

    private static final c DEFAULT = new c() {
    };

    private static c out() {
        c h = handler;
        return h != null ? h : DEFAULT;
    }

    public static void registerLogHandler(c logHandler) {
        handler = logHandler;
    }

    /** True when debug messages are written. */
    public static boolean debug() {
        return level <= Log.DEBUG;
    }

    public static void v(String tag, String message) {
        if (out().a(Log.VERBOSE)) out().a(tag, message);
    }

    public static void d(String message) {
        d("Logger", message);
    }

    public static void d(String tag, String message) {
        if (out().a(Log.DEBUG)) out().d(tag, message);
    }

    public static void d(String tag, String message, Throwable throwable) {
        if (out().a(Log.DEBUG)) out().d(tag, message, throwable);
    }

    public static void i(String message) {
        i("Logger", message);
    }

    public static void i(String tag, String message) {
        if (out().a(Log.INFO)) out().c(tag, message);
    }

    public static void i(String tag, String message, Throwable throwable) {
        i(tag, message + '\n' + Log.getStackTraceString(throwable));
    }

    public static void w(String message) {
        w("Logger", message);
    }

    public static void w(String tag, String message) {
        if (out().a(Log.WARN)) out().f(tag, message);
    }

    public static void w(String tag, String message, Throwable throwable) {
        if (out().a(Log.WARN)) out().e(tag, message, throwable);
    }

    public static void e(String message) {
        e("Logger", message);
    }

    public static void e(String tag, String message) {
        if (out().a(Log.ERROR)) out().b(tag, message);
    }

    public static void e(String tag, String message, Throwable throwable) {
        if (out().a(Log.ERROR)) out().b(tag, message, throwable);
    }
}
