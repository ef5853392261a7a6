/*
 * Stand-in for the maker's video engine SDK: com.ss.ttvideoengine.model.VideoRef.
 * Parses a video model JSON (keys named after the fields: video_id, video_duration, video_list).
 */
package com.ss.ttvideoengine.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** A video's id, duration in seconds and streams, read from its model JSON. */
public class VideoRef {
    /** Track type of video streams. */
    public static final int TYPE_VIDEO = 0;

    public String mVideoId;
    /** Duration in seconds. */
    public int mVideoDuration;
    private final List<VideoInfo> videoInfoList = new ArrayList<>();

    public void extractFields(JSONObject json) {
        if (json == null) {
            return;
        }
        mVideoId = json.optString("video_id", null);
        mVideoDuration = json.optInt("video_duration");
        videoInfoList.clear();
        JSONArray list = json.optJSONArray("video_list");
        if (list != null) {
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.optJSONObject(i);
                if (item != null) {
                    VideoInfo info = new VideoInfo();
                    info.extractFields(item);
                    videoInfoList.add(info);
                }
            }
        }
    }

    public List<VideoInfo> getVideoInfoList() {
        return videoInfoList;
    }
}
