/*
 * Stand-in for the maker's video engine SDK: com.ss.ttvideoengine.IPreLoaderItemCallBackListener.
 */
package com.ss.ttvideoengine;

/** Told how a preload task went. */
public interface IPreLoaderItemCallBackListener {
    void preloadItemInfo(PreLoaderItemCallBackInfo info);
}
