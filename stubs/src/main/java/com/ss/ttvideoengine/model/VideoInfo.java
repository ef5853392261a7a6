/*
 * Stand-in for the maker's video engine SDK: com.ss.ttvideoengine.model.VideoInfo.
 * One stream of a video model, read from its JSON (keys named after the fields).
 */
package com.ss.ttvideoengine.model;

import com.ss.ttvideoengine.Resolution;

import org.json.JSONObject;

/** One stream (definition) of a video: size, bitrate, dimensions and play URL. */
public class VideoInfo {
    /** Key of getValueStr for the stream's play URL, also used as its cache key. */
    public static final int VALUE_MAIN_URL = 15;

    public int mVWidth;
    public int mVHeight;
    public int mBitrate;
    public long mSize;
    public String mDefinition;
    public String mMainUrl;

    public void extractFields(JSONObject json) {
        if (json == null) {
            return;
        }
        mDefinition = json.optString("definition", null);
        mVWidth = json.optInt("vwidth");
        mVHeight = json.optInt("vheight");
        mBitrate = json.optInt("bitrate");
        mSize = json.optLong("size");
        mMainUrl = json.optString("main_url", null);
    }

    public Resolution getResolution() {
        return Resolution.valueOfLabel(mDefinition);
    }

    public String getValueStr(int key) {
        return key == VALUE_MAIN_URL ? mMainUrl : null;
    }
}
