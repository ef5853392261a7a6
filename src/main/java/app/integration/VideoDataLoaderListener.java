/*
 * Receives callbacks from the video data loader. CDN logs and errors are only written to the debug
 * log, and log info with a non-empty type and a body is forwarded to AppLogConfig.onEvent under
 * that type. Every other callback does nothing or returns a fixed false or null.
 */
package app.integration;

import app.log.send.AppLogConfig;
import com.bytedance.common.utility.Logger;
import com.ss.ttvideoengine.DataLoaderHelper;
import com.ss.ttvideoengine.DataLoaderListener;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.utils.DataLoaderCDNLog;
import app.base.BaseApplication;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class VideoDataLoaderListener implements DataLoaderListener {
  @Override
  public void onNotifyCDNLog(DataLoaderCDNLog cdnLog) {
    Logger.d("TTVideoHelper", String.valueOf(cdnLog));
  }

  @Override
  public void onNotifyCDNLog(JSONObject cdnLog) {
    Logger.d("TTVideoHelper", String.valueOf(cdnLog));
  }

  @Override
  public void onLogInfo(int type, String logType, JSONObject log) {
    Logger.d("TTVideoHelper", "logType = " + logType + "   log = " + log);
    // Both a non-empty logType, which becomes the event name, and a non-null log are required;
    // otherwise the entry is only logged.
    if (!(logType == null || logType.length() == 0) && log != null) {
      BaseApplication.Companion.getInstance();
      AppLogConfig.onEvent(logType, log);
    }

  }

  @Override
  public boolean loadLibrary(String libraryName) {
    // Returns false for every library name.
    return false;
  }

  @Override
  public void onLogInfoToMonitor(int type, String logType, JSONObject log) {
  }

  @Override
  public void onNotify(int what, long code, long parameter, String info) {
  }

  @Override
  public void onLoadProgress(DataLoaderHelper.DataLoaderTaskLoadProgress progress) {
  }

  @Override
  public void onTaskProgress(DataLoaderHelper.DataLoaderTaskProgressInfo taskInfo) {
  }

  @Override
  public void dataLoaderError(String lockContent, int lockType,
      com.ss.ttvideoengine.utils.Error error) {
    // lockContent and lockType are printed as the video id and the error type.
    Logger.e("TTVideoHelper",
        "dataLoaderError videoId = " + lockContent + " errorType = " + lockType + " error = "
            + error);
  }

  @Override
  public String getCheckSumInfo(String fileKey) {
    // Supplies nothing; the same holds for the three methods below.
    return null;
  }

  @Override
  public HashMap<String, String> getCustomHttpHeaders(String url) {
    return null;
  }

  @Override
  public String apiStringForFetchVideoModel(Map<String, String> params,
      String videoId, Resolution resolution) {
    return null;
  }

  @Override
  public String authStringForFetchVideoModel(String videoId,
      Resolution resolution) {
    return null;
  }
}
