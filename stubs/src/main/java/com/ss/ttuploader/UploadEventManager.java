/*
 * Stand-in for the maker's uploader SDK: com.ss.ttuploader.UploadEventManager.
 * The stand-in uploader records no events, so there are none to hand out.
 */
package com.ss.ttuploader;

import org.json.JSONArray;

/** Queue of the uploader's report events. */
public final class UploadEventManager {
    public static final UploadEventManager instance = new UploadEventManager();

    private UploadEventManager() {
    }

    /** The image-upload events recorded since the last call, or null when there are none. */
    public JSONArray popAllImageEvents() {
        return null;
    }
}
