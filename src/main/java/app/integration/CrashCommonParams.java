/*
 * Supplies the crash reporter with shared report fields. These are the common parameters from
 * CommonParamsProvider, minus empty entries, plus a release_build meta-data value, and the
 * session, device and user ids from AppLogConfig. Patch and plugin info are returned as null.
 */
package app.integration;

import android.text.TextUtils;

import com.bytedance.crash.ICommonParams;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.base.BaseApplication;
import app.log.send.AppLogConfig;
import app.log.send.CommonParamsProvider;
import app.util.MetaDataReader;

public final class CrashCommonParams implements ICommonParams {
  @Override
  public Map<String, Object> getCommonParams() {
    final HashMap<String, Object> map = new HashMap<>();
    final Map<String, String> commonParams = new HashMap<>();
    CommonParamsProvider.putCommonParams(commonParams, true);

    for (String key : commonParams.keySet()) {
      final String value = commonParams.get(key);

      // Skips any pair whose key or value is null or empty, so only filled entries reach the
      // report.
      if (!(TextUtils.isEmpty(key) || TextUtils.isEmpty(value))) {
        map.put(key, value);
      }
    }

    // Put after the loop, so it replaces any release_build that came from the common parameters;
    // "" is passed as the fallback.
    map.put("release_build",
        MetaDataReader.from(BaseApplication.Companion.getInstance())
            .getString("release_build", ""));
    return map;
  }

  @Override
  public List<String> getPatchInfo() {
    return null;
  }

  @Override
  public String getSessionId() {
    return AppLogConfig.sessionId;
  }

  @Override
  public String getDeviceId() {
    return AppLogConfig.getDeviceId();
  }

  @Override
  public long getUserId() {
    return Long.valueOf(AppLogConfig.getUserId());
  }

  @Override
  public Map<String, Integer> getPluginInfo() {
    return null;
  }
}
