/*
 * Stand-in for the maker's crash SDK entry point (com.bytedance.crash.Npth).
 * Crash collection and upload are not available here: setup calls are accepted and dropped.
 */
package com.bytedance.crash;

import android.app.Application;

/** Crash SDK setup: parameters, callbacks and attached data are accepted; nothing is collected. */
public final class Npth {
    private Npth() {
    }

    /** Keeps the application and params in npth.NpthGlobals; no crash is collected. */
    public static void init(Application application, ICommonParams params, boolean javaCrash, boolean nativeCrash,
                            boolean anr) {
        npth.NpthGlobals.context = application;
        npth.NpthGlobals.config.paramsProvider = params;
    }

    public static void registerCrashCallback(ICrashCallback callback, CrashType type) {
    }

    public static void addAttachUserData(AttachUserData userData, CrashType type) {
    }

    /** Adds the log folder to crash reports; flusher is run before a report to flush pending logs. */
    public static void enableALogCollector(String logDir, Runnable flusher, Object callback) {
    }
}
