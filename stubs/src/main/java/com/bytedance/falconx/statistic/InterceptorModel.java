/*
 * Stand-in for the maker's offline-resource SDK statistic (com.bytedance.falconx.statistic.InterceptorModel).
 */
package com.bytedance.falconx.statistic;

import android.os.SystemClock;

/** Timing of one intercepted WebView request served from offline resources. */
public class InterceptorModel {
    public long startTime;
    public long endTime;
    public boolean succeeded;
    public String url;
    public String mimeType;

    /** Marks the interception finished now, with its outcome. */
    public void loadFinish(boolean success) {
        this.endTime = SystemClock.uptimeMillis();
        this.succeeded = success;
    }
}
