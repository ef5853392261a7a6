/*
 * Stand-in for the maker's on-device log SDK configuration (com.logging.agile.core.ALogConfig as
 * the code names it).
 */
package com.logging.agile.core;

/** Where the log SDK writes its files. */
public final class ALogConfig {
    public String logDirPath;
}
