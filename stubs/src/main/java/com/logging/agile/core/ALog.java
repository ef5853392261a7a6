/*
 * Stand-in for the maker's on-device log SDK entry point (com.logging.agile.core.ALog as the code
 * names it). Its configuration (the log directory) is set when the log SDK's manager
 * (app.sdk.core.alog.AlogManager) is set up; until then callers skip the log upload.
 */
package com.logging.agile.core;

/** Holds the log SDK's configuration once it is set up; null while it is not. */
public final class ALog {
    public static volatile ALogConfig sConfig;

    private ALog() {
    }
}
