/*
 * Stand-in for the maker's uploader SDK: com.ss.ttuploader.UploadEventManager.
 * The stand-in uploader records one event per file it tried: its error code (0 when stored), the key, the
 * milliseconds taken.
 */
package com.ss.ttuploader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Queue of the uploader's report events. */
public final class UploadEventManager {
    public static final UploadEventManager instance = new UploadEventManager();

    private JSONArray events = new JSONArray();

    private UploadEventManager() {
    }

    /** Records the end of one file's upload. */
    synchronized void add(TTImageInfo info, long durationMillis) {
        try {
            events.put(new JSONObject().put("errc", info.mErrcode).put("tos_key", info.mImageToskey)
                    .put("duration", durationMillis));
        } catch (JSONException ignored) {
        }
    }

    /** The image-upload events recorded since the last call, or null when there are none. */
    public synchronized JSONArray popAllImageEvents() {
        if (events.length() == 0) {
            return null;
        }
        JSONArray popped = events;
        events = new JSONArray();
        return popped;
    }
}
