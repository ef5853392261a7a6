/*
 * Stand-in for the maker's on-device log SDK entry point (com.logging.agile.core.ALog as the code
 * names it). The SDK is not set up in this build, so there is no config and no log directory;
 * callers then skip the log upload.
 */
package com.logging.agile.core;

/** Holds the log SDK's configuration once it is set up; null while it is not. */
public final class ALog {
    public static volatile ALogConfig sConfig;

    private ALog() {
    }
}
