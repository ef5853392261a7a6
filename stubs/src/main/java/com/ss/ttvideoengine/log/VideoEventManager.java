/*
 * Stand-in for the maker's video engine SDK: com.ss.ttvideoengine.log.VideoEventManager.
 * Holds the playback-quality event queue; this stand-in's engine records no events, so it is empty.
 */
package com.ss.ttvideoengine.log;

import org.json.JSONArray;

/** Queue of playback-quality events, drained by the listener. */
public final class VideoEventManager {
    public static final VideoEventManager instance = new VideoEventManager();

    private int loggerVersion = 1;
    private VideoEventListener listener;

    private VideoEventManager() {
    }

    public void setLoggerVersion(int version) {
        this.loggerVersion = version;
    }

    public void setListener(VideoEventListener listener) {
        this.listener = listener;
    }

    /** Events queued in the version-1 format, or null when there are none. */
    public JSONArray popAllEvents() {
        return null;
    }

    /** Events queued in the version-2 format, or null when there are none. */
    public JSONArray popAllEventsV2() {
        return null;
    }
}
