/*
 * Stand-in for the maker's SDK monitor entry point (com.bytedance.framwork.core.sdkmonitor.SDKMonitorUtils).
 * SDK monitor upload is not available here: each SDK id gets an Uploader that accepts events and drops them.
 */
package com.bytedance.framwork.core.sdkmonitor;

import android.content.Context;

import monitor.event.Uploader;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Sets up the SDK monitors, one per SDK id, and hands out their uploaders. */
public final class SDKMonitorUtils {
    private static final Map<String, Uploader> uploaders = new ConcurrentHashMap<>();
    private static final Map<String, List<String>> configUrls = new ConcurrentHashMap<>();
    private static final Map<String, List<String>> reportUrls = new ConcurrentHashMap<>();

    private SDKMonitorUtils() {
    }

    /** Sets the addresses the monitor of the SDK id fetches its settings from. */
    public static void a(String aid, List<String> urls) {
        if (aid != null && urls != null) {
            configUrls.put(aid, urls);
        }
    }

    /** Sets the addresses the monitor of the SDK id reports to. */
    public static void b(String aid, List<String> urls) {
        if (aid != null && urls != null) {
            reportUrls.put(aid, urls);
        }
    }

    /** Starts the monitor of the SDK id with its header and common parameters; it uploads nothing here. */
    public static void a(Context context, String aid, JSONObject header, Uploader.CommonParams params) {
        a(aid);
    }

    /** The uploader of the SDK id, created on first use. */
    public static Uploader a(String aid) {
        String key = aid == null ? "" : aid;
        Uploader uploader = uploaders.get(key);
        if (uploader == null) {
            uploader = new Uploader();
            Uploader previous = uploaders.putIfAbsent(key, uploader);
            if (previous != null) {
                uploader = previous;
            }
        }
        return uploader;
    }
}
