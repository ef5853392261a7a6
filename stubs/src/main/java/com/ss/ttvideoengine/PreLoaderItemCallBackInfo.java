/*
 * Stand-in for the maker's video engine SDK: com.ss.ttvideoengine.PreLoaderItemCallBackInfo.
 */
package com.ss.ttvideoengine;

/**
 * A preload task's report. Keys: 1 using URL infos, 2 done, 3 failed, 4 video model fetched,
 * 5 cancelled.
 */
public class PreLoaderItemCallBackInfo {
    private final int key;
    public DataLoaderHelper.DataLoaderTaskProgressInfo preloadDataInfo;

    public PreLoaderItemCallBackInfo(int key) {
        this.key = key;
    }

    public int getKey() {
        return key;
    }
}
