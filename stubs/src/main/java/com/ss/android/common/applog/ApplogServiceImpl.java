/*
 * Stand-in for the maker's analytics (AppLog) service (com.ss.android.common.applog.ApplogServiceImpl).
 * Analytics upload is not available here: cached events are dropped.
 */
package com.ss.android.common.applog;

/** AppLog service state; handling the events cached before it was ready drops them. */
public final class ApplogServiceImpl {
    public static volatile boolean isServicePrepared;

    private ApplogServiceImpl() {
    }

    public static void handleCachedData() {
    }
}
