/*
 * Stand-in for the maker's video engine SDK: com.ss.ttvideoengine.PreloaderVideoModelItem.
 */
package com.ss.ttvideoengine;

import com.ss.ttvideoengine.model.VideoModel;

/** A preload request: the first preloadSize bytes of a model's stream of one definition. */
public class PreloaderVideoModelItem {
    final VideoModel videoModel;
    final Resolution resolution;
    final long preloadSize;
    IPreLoaderItemCallBackListener callBackListener;
    int priorityLevel;

    public PreloaderVideoModelItem(VideoModel videoModel, Resolution resolution, long preloadSize, Object params) {
        this.videoModel = videoModel;
        this.resolution = resolution;
        this.preloadSize = preloadSize;
    }

    public void setCallBackListener(IPreLoaderItemCallBackListener listener) {
        this.callBackListener = listener;
    }

    public void setPriorityLevel(int priorityLevel) {
        this.priorityLevel = priorityLevel;
    }
}
