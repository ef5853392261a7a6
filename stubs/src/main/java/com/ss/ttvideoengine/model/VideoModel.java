/*
 * Stand-in for the maker's video engine SDK: com.ss.ttvideoengine.model.VideoModel.
 */
package com.ss.ttvideoengine.model;

import com.ss.ttvideoengine.Resolution;

import java.util.List;

/** Wraps a VideoRef and picks its stream for a definition. */
public class VideoModel {
    private VideoRef videoRef;

    public void setVideoRef(VideoRef ref) {
        this.videoRef = ref;
    }

    public VideoRef getVideoRef() {
        return videoRef;
    }

    /** The definitions this model has a stream for, in stream order, each once. */
    public List<Resolution> getSupportResolutions() {
        List<Resolution> out = new java.util.ArrayList<>();
        if (videoRef == null) {
            return out;
        }
        for (VideoInfo info : videoRef.getVideoInfoList()) {
            Resolution r = info.getResolution();
            if (r != null && !out.contains(r)) {
                out.add(r);
            }
        }
        return out;
    }

    /**
     * The stream of the given definition; with fallback, the nearest lower one, else the lowest
     * stream. Null when there is none.
     */
    public VideoInfo getVideoInfo(Resolution resolution, boolean fallback) {
        if (videoRef == null) {
            return null;
        }
        List<VideoInfo> infos = videoRef.getVideoInfoList();
        VideoInfo best = null;
        for (VideoInfo info : infos) {
            Resolution r = info.getResolution();
            if (r == resolution) {
                return info;
            }
            if (fallback && resolution != null && r.ordinal() < resolution.ordinal()
                    && (best == null || r.ordinal() > best.getResolution().ordinal())) {
                best = info;
            }
        }
        if (fallback && best == null && !infos.isEmpty()) {
            best = infos.get(0);
        }
        return best;
    }
}
