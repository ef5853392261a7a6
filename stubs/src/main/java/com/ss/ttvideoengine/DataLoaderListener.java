/*
 * Stand-in for the maker's video engine SDK: com.ss.ttvideoengine.DataLoaderListener.
 */
package com.ss.ttvideoengine;

import com.ss.ttvideoengine.utils.DataLoaderCDNLog;
import com.ss.ttvideoengine.utils.Error;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/** Callbacks and hooks of the video data loader (the preload cache). */
public interface DataLoaderListener {
    void onNotifyCDNLog(DataLoaderCDNLog cdnLog);

    void onNotifyCDNLog(JSONObject cdnLog);

    void onLogInfo(int what, String logType, JSONObject log);

    boolean loadLibrary(String libraryName);

    void onLogInfoToMonitor(int what, String logType, JSONObject log);

    void onNotify(int what, long code, long parameter, String info);

    void onLoadProgress(DataLoaderHelper.DataLoaderTaskLoadProgress progress);

    void onTaskProgress(DataLoaderHelper.DataLoaderTaskProgressInfo taskInfo);

    void dataLoaderError(String videoId, int errorType, Error error);

    String getCheckSumInfo(String fileKey);

    HashMap<String, String> getCustomHttpHeaders(String url);

    String apiStringForFetchVideoModel(Map<String, String> params, String videoId, Resolution resolution);

    String authStringForFetchVideoModel(String videoId, Resolution resolution);
}
