/*
 * Stand-in for the maker's crash SDK per-SDK monitor (com.bytedance.crash.MonitorCrash).
 * Reports are accepted and dropped.
 */
package com.bytedance.crash;

import android.content.Context;

import org.json.JSONObject;

/** A crash/event monitor for one SDK id; its events are dropped. */
public final class MonitorCrash {
    private final Config config = new Config();

    private MonitorCrash() {
    }

    /** Settings of a monitor. */
    public static final class Config {
        private String channel;

        public Config setChannel(String channel) {
            this.channel = channel;
            return this;
        }
    }

    public static MonitorCrash initSDK(Context context, String aid, long versionCode, String versionName, String token) {
        return new MonitorCrash();
    }

    public Config config() {
        return config;
    }

    public static void reportEvent(String eventName, int status, JSONObject category, JSONObject metric, JSONObject extra) {
    }
}
